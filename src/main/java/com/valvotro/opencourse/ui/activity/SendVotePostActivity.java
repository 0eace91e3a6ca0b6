/*
 * Builds the screen for composing a vote post in a circle: a title, a body with inline emotion
 * text, up to nine pictures, a list of options starting at three and capped at twelve, single or
 * multiple choice, and an end date. Two lists held by the activity drive two adapters. Picture
 * paths always end with an add-picture placeholder, and option entities carry their 1-based number
 * and typed text. On send, the input is checked, pictures are compressed off the UI thread and
 * uploaded, and the returned path is passed with the joined option text to the post request. A
 * status overlay shows sending, failure or success, and success finishes the activity after one
 * second.
 */
package com.valvotro.opencourse.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.constants.StorageDirs;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.PostVoteOptionEntity;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.entity.UpFileResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.EmotionPagerAdapter;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.mostcampus.FileKit;
import com.valvotro.opencourse.mostcampus.PictureUntil;
import com.valvotro.opencourse.mostcampus.PixelKit;
import com.valvotro.opencourse.mostcampus.PostEmotionGvAdapter;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.scrollListview.ScrollListView;
import com.valvotro.opencourse.ui.widget.InterceptRelativeLayout;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as its own touch listener for the title and body fields. Through ExtraProvider it exposes
 * the circle id from the launching intent.
 */
public class SendVotePostActivity extends NoCrashActivity implements View.OnTouchListener, ExtraProvider{

    /** 标题编辑框 */
    @ViewInject(R.id.et_text_title)
    EditText mEditTextTitle;
    /** 帖子内容编辑框 */
    @ViewInject(R.id.et_text_content)
    EditText mEditTextContent;
    /** 表情图片按钮 */
    @ViewInject(R.id.im_emoj)
    ImageView mImageViewEmoji;
    /** 表情ViewPager[包含多个表情Grid] */
    @ViewInject(R.id.viewpaper_emotion_dashboard)
    ViewPager mViewPaperEmoji;
    /** 表情显示布局 */
    @ViewInject(R.id.vp_emoj)
    LinearLayout mLinearLayoutEmoji;
    /** 发帖动作布局 */
    @ViewInject(R.id.send_post_common_in_put)
    LinearLayout mLinearLayoutInput;
    /** 发帖添加图片列表 */
    @ViewInject(R.id.gridview_pic)
    GridView mGridViewPic;
    /** 发帖动态状态布局 */
    @ViewInject(R.id.send_post_common_status)
    RelativeLayout mRelativeLayoutStatus;
    /** 发帖动态状态图片 */
    @ViewInject(R.id.iv_send_status)
    ImageView mImageViewSendStatus;
    /** 发帖状态文字 */
    @ViewInject(R.id.tv_send_status)
    TextView mTextViewSendStatus;
    /** 投票列表 */
    @ViewInject(R.id.lv_vote_list)
    ScrollListView mVoteList;

    /**
     * While the send-status overlay is visible, showSendStatus sets this layout's button
     * clickability to true, and sets it back to false when the overlay is hidden.
     */
    @ViewInject(R.id.rl_all)
    InterceptRelativeLayout mRelativeLayoutAll;
    /**单选图标*/
    @ViewInject(R.id.iv_vote_single)
    ImageView mIvVoteSingle;
    /**多选图标*/
    @ViewInject(R.id.iv_vote_multi)
    ImageView mIvVoteMulti;
    /**结束时间*/
    @ViewInject(R.id.tv_vote_end_date)
    TextView mTextViewVoteEndTime;
    /**发帖图片链表*/
    private ArrayList<String> mArrayListPicPath = new ArrayList<>();
    /**投票选项链表*/
    private ArrayList<PostVoteOptionEntity> mArrayListOption = new ArrayList<>();
    /**帖子图片适配器*/
    private CommonAdapter<String> mAdapter;
    /**参与投票选项的CommonAdapter*/
    private CommonAdapter<PostVoteOptionEntity> mOptionAdapter;
    /**表情适配器*/
    private EmotionPagerAdapter emotionPagerGvAdapter;
    /**校园圈Id*/
    private String mCircleId;
    /**校园圈类型*/
    private int mCircleType;
    /**  计算出文本编辑位置时使用。只有完全按照软键盘的删除键的功能才不会使文本变乱 */
    private boolean isFirst = false;
    /**
     * 退出编辑确认对话框
     */
    private PromptDialog mNoticeDialog;

    /**
     * Request codes that onActivityResult uses to tell the picture selector's result apart from
     * the permission screen's result. The two values must stay different.
     */
    private final int REQUEST_IMAGE = 3;
    private static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * 最多可选图片数量
     */
    static final int MAX_PIC_LENGTH = 9;
    /**
     * 最大的投票提问内容长度
     */
    static final int MAX_VOTE_POST_CONTENT_LEN = 150;
    /**
     * 最大的投票提问标题长度
     */
    static final int MAX_VOTE_POST_TITLE_LEN = 20;
    /**
     * 最大的投票选项内容长度
     */
    static final int MAX_VOTE_POST_OPTION_CONTENT_LEN = 30;
    /**
     * 最小的投票提问标题长度
     */
    static final int MIN_VOTE_POST_TITLE_LEN = 2;
    /**
     * 投票提问内容最少字数
     */
    static final int MIN_VOTE_POST_CONTENT_LEN = 5;
    /**
     * 最小的投票选项内容长度
     */
    static final int MIN_VOTE_POST_OPTION_CONTENT_LEN = 2;
    /**帖子图片上传的地址*/
    private String mFilePath = "";
    private String path = "";
    /**时间选择对话框*/
    private Dialog mDlgSelectDate;
    /**0：代表多选，1：代表单选*/
    private int mVoteType = 0;
    /**2：投票*/
    private int mTopicType = 2;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_send_vote_post);
    }

    /**
     * Each list must be filled before its adapter is built. initPicSelect(null) leaves only the
     * placeholder, so the grid first shows a single add cell. initOptionSelect supplies options 1
     * to 3 for the option adapter.
     */
    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initEmotion();
        initEditText();
        initDate();
        initPicSelect(null);
        mAdapter = new CommonAdapter<String>(this, mArrayListPicPath, R.layout.item_gridview_pic) {
            @Override
            public void convert(ViewHolder holder, final String item) {
                if (item == null) {
                    return;
                } else if (item.equals("POST_ADD_PIC")) {
                    holder.setVisible(R.id.im_pic, false);
                    holder.setVisible(R.id.im_del, false);
                    holder.setVisible(R.id.tv_add_pic, true);

                } else {
                    holder.setVisible(R.id.tv_add_pic, false);
                    holder.setVisible(R.id.im_pic, true);
                    holder.setVisible(R.id.im_del, true);
                    ImageFacade.display((ImageView) holder.findView(R.id.im_pic), "file://" + item, ImageOptions.gridIconPlainOptions);

                }
                holder.setOnClickListener(R.id.tv_add_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //埋点
                        AnalyticsEvents.trackVoteAddPic(SendVotePostActivity.this);

                        // Closes the emotion panel, the keyboard and the input bar before leaving
                        // for the picture selector or the permission screen.
                        hideEmotionView(false);
                        SystemUtils.hideSoftInput(mEditTextContent);
                        mLinearLayoutEmoji.setVisibility(View.GONE);
                        mLinearLayoutInput.setVisibility(View.GONE);
                        /*选择图片*/
                        if (PermissionNavigator.hasDeniedPermission(SendVotePostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionAction permissionAction = new PermissionAction(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            permissionAction.setPermissionDescribeMsg("书桥需要打开存储权限查看相册图片");
                            permissionAction.setGoSettingDescribeMsg("书桥需要打开存储权限查看相册图片，请在设置—应用/程序管理中找到书桥打开权限");
                            PermissionActivity.launch(SendVotePostActivity.this, permissionAction, REQUEST_PERMISSION_CODE);
                        } else {
                            openSelectPic();
                        }

                    }
                });
                holder.setOnClickListener(R.id.im_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //埋点
                        AnalyticsEvents.trackSendPostRemovePic(SendVotePostActivity.this);

                        // Removes by value, so if the same path appears twice, only its first
                        // occurrence is dropped.
                        if (mArrayListPicPath != null && mArrayListPicPath.contains(item)) {
                            mArrayListPicPath.remove(item);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mGridViewPic.setAdapter(mAdapter);
        mGridViewPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(SendVotePostActivity.this, ImagePagerActivity.class);
                if (mArrayListPicPath != null && mArrayListPicPath.size()>1) {
                    ArrayList<String> imageUrls = new ArrayList<String>();
                    // 去除最后一个+添加"file://"路径
                    for(int j=0;j<mArrayListPicPath.size()-1;j++) {
                        imageUrls.add("file://" + mArrayListPicPath.get(j));
                    }
                    intent.putExtra("image_urls", imageUrls);
                    intent.putExtra("image_index", i);
                    intent.putExtra("image_operate_type", 2);
                    startActivity(intent);
                }
            }
        });
        initOptionSelect();
        mOptionAdapter = new CommonAdapter<PostVoteOptionEntity>(this, mArrayListOption, R.layout.item_post_vote) {
            @Override
            public void convert(ViewHolder holder, final PostVoteOptionEntity item) {
                  if(item == null) {
                      return;
                  }
                // intOption is the option's 1-based number and also its hint label, such as "选项2".
                holder.setHint(R.id.et_vote_option, "选项" + item.intOption);
                //3个选项时禁止删除，大于3个选项时只有在最后一条才显示删除按钮
                if(item.intOption == mArrayListOption.size() && item.intOption > 3) {
                    holder.setInvisible(R.id.tv_del_option, true);
                } else {
                    holder.setInvisible(R.id.tv_del_option, false);
                }
                // The tag records which option the recycled row is currently bound to. setText
                // runs after it, so watchers left on this EditText by earlier bindings see a
                // different number and do not copy this text into their own item.
                holder.setTag(R.id.et_vote_option, item.intOption);
                if (!TextUtils.isEmpty(item.optionText)) {
                    holder.setText(R.id.et_vote_option, item.optionText);
                } else {
                    holder.setText(R.id.et_vote_option, "");
                }
                holder.setOnClickListener(R.id.tv_del_option, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsEvents.trackVoteDelOptions(SendVotePostActivity.this);
                        addOrMinusOption(false);
                    }
                });
                holder.setOnTouchListener(R.id.et_vote_option, new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            mLinearLayoutInput.setVisibility(View.GONE);
                            hideEmotionView(true);
                        }
                        return false;
                    }
                });
                holder.setFilters(R.id.et_vote_option, new InputFilter[] { new InputFilter.LengthFilter(MAX_VOTE_POST_OPTION_CONTENT_LEN) });
                holder.addTextWatcher(R.id.et_vote_option, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Watchers pile up on a reused EditText each time convert runs. Only the
                        // watcher whose item matches the row's current tag writes, so typing
                        // updates just the option that is shown. The Integer tag is unboxed before
                        // the comparison.
                        if ((Integer) holder.getTag(R.id.et_vote_option) == item.intOption) {
                            item.optionText = editable.toString();
                        }
                    }
                });
            }
        };
        mVoteList.setAdapter(mOptionAdapter);
        // The circle id gates sending: both the send click and sendPost return early when it is
        // empty. circleType defaults to 0 and is sent as a string.
        if (getIntent() != null) {
            mCircleId = getIntent().getStringExtra("circleId");
            // These assignments go to fields inherited from the base activity, not declared here.
            bigDataValue = mCircleId;
            key = "circle_id";
            //校园圈类型
            mCircleType = getIntent().getIntExtra("circleType", 0);
        }
    }

    @Override
    public HashMap<String, Object> extra() {
        // Reads the circle id straight from the launch intent each time it is called, instead of
        // using mCircleId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("circle_id", getIntent().getStringExtra("circleId"));
        return map;
    }

    @OnClick({R.id.im_emoj, R.id.tv_left, R.id.tv_send, R.id.tv_add_option, R.id.rl_set_vote_time, R.id.ll_vote_single, R.id.ll_vote_multi})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.im_emoj: //点击表情图标 显示或者隐藏表情面板
                // The input bar is shown first. Then the panel toggles: if the panel is open, it
                // is closed and the keyboard is raised; otherwise the panel opens, with the
                // keyboard hidden by showEmotionView.
                mLinearLayoutInput.setVisibility(View.VISIBLE);
                if (mLinearLayoutEmoji.isShown()) {//如果当前是显示，则隐藏表情
                    hideEmotionView(true);//隐藏表情布局，显示软键盘
                } else {//如果当前是隐藏，则显示表情
                    showEmotionView(SystemUtils.isKeyBoardShow(this));
                }
                break;
            case R.id.ll_vote_single:
                //点击统计
                AnalyticsEvents.trackVoteSelectSingle(this);
                // mVoteType 0 means multiple choice and 1 means single choice. Tapping the mode
                // that is already selected changes neither the type nor the icons.
                if(mVoteType== 0 ) {
                    mVoteType = 1;
                    mIvVoteMulti.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_vote_post_single_select));
                    mIvVoteSingle.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_vote_post_multi_select));
                }
                break;
            case R.id.ll_vote_multi:
                //点击统计
                AnalyticsEvents.trackVoteSelectMulti(this);
                if(mVoteType == 1) {
                    mVoteType = 0;
                    mIvVoteSingle.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_vote_post_single_select));
                    mIvVoteMulti.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_vote_post_multi_select));
                }
                break;
            case R.id.rl_set_vote_time:
                SystemUtils.hideSoftInput(mEditTextContent);
                showSelectDlg();
                break;
            case R.id.tv_left://取消发布
                AnalyticsEvents.trackVoteBtnCancel(this);
                showNoticeDialog();
                break;

            case R.id.tv_send:
                //埋点
                AnalyticsEvents.trackVoteSendClick(this);
                // The checks run in order and stop at the first failure: circle id present, title
                // at least 2 characters, body at least 5 by the emotion-aware length, every option
                // at least 2 characters, and no duplicate options.
                if(TextUtils.isEmpty(mCircleId)) {
                    return;
                }
                if(mEditTextTitle.getText().toString().length() < MIN_VOTE_POST_TITLE_LEN) {
                    ToastUtil.show(this, "你的标题过于简短");
                    return;
                }
                if(StringUtils.getEmotionTextLen(mEditTextContent) < MIN_VOTE_POST_CONTENT_LEN) {
                    ToastUtil.show(this, "帖子内容有点少哦");
                    return;
                }
                int ret;
                ret = checkOptionText();
                // checkOptionText returns the failing option's number. Since numbers start at 1, a
                // result above 0 always names a real option, such as "选项2内容太少哦".
                if(ret > 0) {
                    ToastUtil.show(this, "选项" + ret + "内容太少哦");
                    return;
                }
                if(checkSameOption()) {
                    ToastUtil.show(this, "选项填写重复了，换一个试试哦~");
                    return;
                }
                showSendStatus(1, null);//显示正在发送
                // The placeholder is always present, so a size above one means real pictures
                // exist. In that case, upNewFile uploads them and then calls sendPost itself, so
                // sendPost is not called again here.
                if (mArrayListPicPath != null && mArrayListPicPath.size() > 1) {
                    upNewFile(mArrayListPicPath);//先上传图片再发帖
                } else {
                    sendPost();//发动态
                }
                break;
            case R.id.tv_add_option:
                //埋点
                AnalyticsEvents.trackVoteAddOptions(this);
                addOrMinusOption(true);
                break;
        }
    }

    /**
     * 删除一张图片
     */
    @Subscriber(tag = "POST_PIC_DEL")
    public void delPic(int pos) {
        if (mArrayListPicPath == null) {
            return;
        }
        // Positions outside 0 to size-1 are ignored, so a stale index from the event bus cannot
        // throw.
        if (pos < mArrayListPicPath.size() && pos >= 0) {
            mArrayListPicPath.remove(pos);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化表情布局
     */
    private void initEmotion() {
        // Sizes seven columns with eight spacing gaps across the screen, and three rows with four
        // vertical gaps. For example, a width of 1080 px with a spacing of 24 px gives itemWidth
        // (1080 - 192) / 7 = 126 and gvHeight 126 * 3 + 96 = 474.
        int screenWidth = DisplayUtils.getScreenWidth(this);
        int spacing = DisplayUtil.dpToPx(this, 8.0F);//水平或垂直间隔
        int itemWidth = (screenWidth - spacing * 8) / 7;//每个表情的最大宽高
        int gvHeight = itemWidth * 3 + spacing * 4;

        List<GridView> lists = new ArrayList<>();
        List<String> subList = new ArrayList<>();
        // Splits the emotion names into pages of 20, with the remainder on a final page. For
        // example, 45 names give pages of 20, 20 and 5.
        for (int i = 0; i < EmotionUtils.POST_EMOJI_DES.length; i++) {
            subList.add(EmotionUtils.POST_EMOJI_DES[i]);
            if (subList.size() == 20) {
                GridView gv = createEmotionGridView(subList, screenWidth, spacing, itemWidth, gvHeight);
                lists.add(gv);
                subList = new ArrayList<>();
            }
        }
        if (subList.size() > 0) {
            GridView gv = createEmotionGridView(subList, screenWidth, spacing, itemWidth, gvHeight);
            lists.add(gv);
        }
        emotionPagerGvAdapter = new EmotionPagerAdapter(lists);
        mViewPaperEmoji.setAdapter(emotionPagerGvAdapter);
        // The pager is given the same fixed height as each grid, so it wraps exactly one page.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, gvHeight);
        mViewPaperEmoji.setLayoutParams(layoutParams);
    }

    /**
     * 创建表情Grid
     */
    private GridView createEmotionGridView(List<String> list, int gvWidth, int spacing, int itemWidth, final int gvHeight) {
        GridView gv = new GridView(this);
        gv.setBackgroundColor(Color.rgb(233, 233, 233));
        gv.setSelector(android.R.color.transparent);
        /*设置按住时显示的图片为透明色，否则TextView文字部分会有颜色。*/
        gv.setNumColumns(7);
        gv.setPadding(spacing, spacing, spacing, spacing);
        gv.setHorizontalSpacing(spacing);
        gv.setVerticalSpacing(spacing);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(gvWidth, gvHeight);
        gv.setLayoutParams(params);
        PostEmotionGvAdapter adapter = new PostEmotionGvAdapter(this, list, itemWidth);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                //通过PostEmotionGvAdapter的getItem()取出相应position上的表情
                if (adapter instanceof PostEmotionGvAdapter) {
                    PostEmotionGvAdapter gvAdapter = (PostEmotionGvAdapter) adapter;
                    // The adapter's last position acts as backspace. A DEL key event is dispatched
                    // to the body field, so deletion follows the field's own key handling. Any
                    // other cell inserts the emotion's text name at the cursor.
                    if (position == gvAdapter.getCount() - 1) {//如果点击了最后一个回退按钮,则调用删除键事件
                        mEditTextContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        //埋点
                        AnalyticsEvents.trackSendPostAddEmoji(SendVotePostActivity.this);

                        String emotionName = gvAdapter.getItem(position);//否则取出表情文字
                        // Insertion is done through the Editable, so the body's filters and
                        // TextWatcher run, which re-render the text and move the cursor.
                        int curIndex = mEditTextContent.getSelectionStart();//取到光标所在位置
                        mEditTextContent.getEditableText().insert(curIndex, emotionName);//在光标位置插入表情文字
                    }
                }
            }
        });
        return gv;
    }

    /**
     * 隐藏表情面板
     */
    private void hideEmotionView(boolean isShowKeyboard) {
        // Does nothing when the panel is already hidden. Otherwise it restores resize mode, which
        // showEmotionView had replaced with pan mode, and raises the keyboard if asked.
        if (mLinearLayoutEmoji.isShown()) {
            if (isShowKeyboard) {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                SystemUtils.showKeyBoard(mEditTextContent);
            } else {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    /**
     * 显示表情面板
     */
    private void showEmotionView(boolean isShowKeyboard) {
        // Hides the keyboard and switches to pan mode with the keyboard kept hidden before showing
        // the panel. The isShowKeyboard argument is not read.
        SystemUtils.hideSoftInput(mEditTextContent);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mLinearLayoutEmoji.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The selector was given the current picks as default_list, and its result is the
                // full selection. So the list is rebuilt from scratch, with the placeholder
                // appended again, rather than added to.
                initPicSelect(data.getStringArrayListExtra("select_result"));
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_PERMISSION_CODE) {
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    openSelectPic();
                }
            });
        }
    }

    /**
     * 显示发送的状态
     *
     * @param nStatus 0 取消  1 正在发送 2 失败 3 成功
     */
    public void showSendStatus(int nStatus, String des) {
        hideEmotionView(false);
        SystemUtils.hideSoftInput(mEditTextContent);
        mLinearLayoutEmoji.setVisibility(View.GONE);
        mLinearLayoutInput.setVisibility(View.GONE);
        // Status 0 hides the overlay. Status 1 shows a spinning waiting icon with a linear
        // interpolator so the rotation never eases. Status 2 shows a failure icon, and the server
        // message if there is one. Status 3 shows success.
        if (nStatus == 0) {
            mRelativeLayoutStatus.setVisibility(View.GONE);
            mRelativeLayoutAll.setButtonClickable(false);
        } else {
            mRelativeLayoutAll.setButtonClickable(true);
            mRelativeLayoutStatus.setVisibility(View.VISIBLE);
            if (nStatus == 1) {
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_waiting));
                Animation animation = AnimationUtils
                        .loadAnimation(this, R.anim.talk_send_center);
                LinearInterpolator li = new LinearInterpolator();
                animation.setInterpolator(li);//不停顿
                mImageViewSendStatus.startAnimation(animation);
                mTextViewSendStatus.setText(getString(R.string.most_campus_post_sending));
            } else if (nStatus == 2) {//发送失败
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_fail));
                if (des != null && !des.equals("")) {
                    mTextViewSendStatus.setText(des);
                } else {
                    mTextViewSendStatus.setText(getString(R.string.most_campus_post_failed));
                }
                // Failure leaves the input intact: after 1000 ms the overlay is hidden and
                // clickability is reset, so the user can edit and send again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRelativeLayoutStatus.setVisibility(View.GONE);
                        mRelativeLayoutAll.setButtonClickable(false);
                    }
                }, 1000);
            } else if (nStatus == 3) {
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_success));
                mTextViewSendStatus.setText(getString(R.string.most_campus_post_success));
                // Success closes the screen 1000 ms after the success state is shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }
    }

    /** 显示退出编辑确认对话框 */
    private void showNoticeDialog() {
        // The dialog is built once and reused. Confirming finishes the activity, and cancelling
        // only dismisses it.
        if (mNoticeDialog == null) {
            mNoticeDialog = new PromptDialog(SendVotePostActivity.this, "温馨提示", "你即将退出编辑，已输入内容将被清空，是否确认？", "确认退出", "继续编辑", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    //埋点
                    AnalyticsEvents.trackSendPostSureCancelEdit(SendVotePostActivity.this);

                    mNoticeDialog.dismiss();
                    finish();
                }

                @Override
                public void cancel() {
                    AnalyticsEvents.trackSendPostCancelCancelEdit(SendVotePostActivity.this);

                    mNoticeDialog.dismiss();
                }
            });
        }
        mNoticeDialog.show();
    }

    /**
     * 初始化投票结束日期，默认为明天
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        // Adds one day to today, so the default end date is tomorrow. Calendar months start at 0,
        // hence the +1. Single-digit months and days are zero-padded, so the text is always
        // year-MM-dd.
        calendar.add(Calendar.DATE, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        String monthText = month < 10 ? "-0" + month : "-" + month;
        String dayText = day < 10 ? "-0" + day : "-" + day;
        mTextViewVoteEndTime.setText(year + monthText + dayText);
    }

    /**
     * 打开图片选择界面
     */
    public void openSelectPic() {
        Intent intent = new Intent(SendVotePostActivity.this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", MAX_PIC_LENGTH);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // Passes the current real picks, without the trailing placeholder, so the selector can
        // start from them. The list is copied first so removing the placeholder leaves
        // mArrayListPicPath unchanged.
        if (mArrayListPicPath != null && mArrayListPicPath.size()>1) {
            ArrayList<String> defaultList = new ArrayList<>();
            defaultList.addAll(mArrayListPicPath);
            //去除最后一个+号数据
            defaultList.remove(mArrayListPicPath.size()-1);
            intent.putExtra("default_list", defaultList);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * 初始化图片列表
     */
    private void initPicSelect(ArrayList<String> path) {
        // Clears the list rather than replacing it, because mAdapter holds this same list object.
        // The placeholder is appended last so it always occupies the final cell.
        if (mArrayListPicPath == null) {
            mArrayListPicPath =  new ArrayList<>();
        } else {
            mArrayListPicPath.clear();
        }
        if (path != null && path.size() > 0) {
            mArrayListPicPath.addAll(path);
        }
        mArrayListPicPath.add("POST_ADD_PIC");
    }

    /**
     * 初始化投票选项列表初始化3个
     */
    private void initOptionSelect() {
        if (mArrayListOption == null) {
            mArrayListOption =  new ArrayList<>();
        }
        // Numbers the first three options 1, 2 and 3. addOrMinusOption keeps the numbering
        // consecutive by adding size + 1 and removing only from the end.
        for(int i = 0; i < 3; i++) {
            PostVoteOptionEntity postVoteOptionEntity = new PostVoteOptionEntity();
            postVoteOptionEntity.intOption = i + 1;
            mArrayListOption.add(postVoteOptionEntity);
        }
    }

    /**
     * 添加或删除一个投票选项，同时处理UI界面
     * @param bAdd true：增加 false：减少
     */
    private void addOrMinusOption(boolean bAdd) {
        if(bAdd) {
            // Adding is refused at 12 options. For example, with 3 options the new one is numbered
            // 4.
            if (mArrayListOption.size() >= 12) {
                ToastUtil.show(this, "最多添加12项");
                return;
            }
            PostVoteOptionEntity postVoteOptionEntity = new PostVoteOptionEntity();
            postVoteOptionEntity.intOption = mArrayListOption.size() + 1;
            mArrayListOption.add(postVoteOptionEntity);
            mOptionAdapter.notifyDataSetChanged();
        } else {
            // Removal is refused once only two options remain, and otherwise always drops the last
            // option, so its text is lost.
            if (mArrayListOption.size() <= 2) {
                ToastUtil.show(this, "最多12项");
                return;
            }
            mArrayListOption.remove(mArrayListOption.size() - 1);
            mOptionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示时间选视图
     */
    private void showSelectDlg() {
        // The date dialog is created on first use and then reused. Its callback writes the chosen
        // text into the end-date field, which sendPost reads as is. If creation returns null,
        // nothing is shown.
        if(mDlgSelectDate != null) {
            mDlgSelectDate.show();
        } else {
            mDlgSelectDate = Tools.initDateSelectDialog(getWindowManager(), this, new Tools.OnDateSelect() {
                @Override
                public void onSelectDate(String selectDate) {
                    mTextViewVoteEndTime.setText(selectDate);
                    mDlgSelectDate.dismiss();
                }
            });
            if (mDlgSelectDate != null) {
                mDlgSelectDate.show();
            }
        }
    }

    /**
     * Compares the laid-out text height with the visible height inside the compound padding. For
     * example, content 500 px tall in a 300 px view gives a difference of 200: at scrollY 0, 0 <
     * 199 is true. A difference of 0, or a negative one when the content is shorter, returns false
     * at scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void initEditText() {
        mEditTextTitle.setHint(getResources().getString(R.string.str_vote_post_title_hint));
        mEditTextContent.setHint(getResources().getString(R.string.str_vote_post_content_hint));
        mEditTextTitle.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_VOTE_POST_TITLE_LEN) });
        mEditTextTitle.setOnTouchListener(this);
        mEditTextContent.setOnTouchListener(this);
        // Rejects the whole inserted chunk, by returning an empty string, when any character in it
        // matches the pattern, not just the matching characters. Returning null keeps the input
        // unchanged. This filter replaces any earlier filters on the body field.
        mEditTextContent.setFilters(new InputFilter[] {
                new InputFilter() {
                    Pattern emoji = Pattern.compile(
                            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                               int dstart, int dend) {
                        Matcher emojiMatcher = emoji.matcher(source);

                        if (emojiMatcher.find()) {
                            return "";
                        }
                        return null;
                    }
                }
        });
        // Each real change re-renders the body through StringUtils.getPostEmotionContent. That
        // setText fires this watcher again, so isFirst is set beforehand, making the nested
        // afterTextChanged return at once and clear the flag.
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            int nextPossible;
            boolean isTrue = false;
            String charSt;

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSt keeps the text from before the edit, so an edit that goes over the limit
                // can be undone. nextPossible = start + after is where the cursor should land. For
                // example, typing two characters at index 5 gives 7. Neither value is updated
                // during the nested setText.
                charSt = charSequence.toString();
                if (!isFirst) {
                    nextPossible = i + i2;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isFirst) {
                    isFirst = false;
                    return;
                }

                // Over 150 emotion-aware characters, the text before the edit is put back and a
                // toast is shown. The equality check stops this from looping when the text is
                // already the previous text.
                if (StringUtils.getPostEmotionTextLen(mEditTextContent) > MAX_VOTE_POST_CONTENT_LEN) {
                    if (mEditTextContent.getText().toString().equals(charSt)) {
                        return;
                    }

                    isFirst = true;

                    mEditTextContent.setText(StringUtils.getPostEmotionContent(SendVotePostActivity.this,
                            mEditTextContent, charSt));

                    ToastUtil.show(SendVotePostActivity.this, "帖子正文内容内容过长");
                } else {
                    // Any accepted edit leaves the text different from charSt, so it is rebuilt
                    // and the cursor is placed at nextPossible. Selection is set after setText
                    // because setText resets the cursor.
                    isTrue = editable.toString().equals(charSt);

                    if (!isTrue) {
                        isFirst = true;
                        mEditTextContent.setText(StringUtils.getPostEmotionContent(SendVotePostActivity.this,
                                mEditTextContent, editable.toString()));
                        mEditTextContent.setSelection(nextPossible);
                    }
                }
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.et_text_title: // 标题输入框
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    mLinearLayoutInput.setVisibility(View.GONE);
                    hideEmotionView(true);
                }
                break;
            case R.id.et_text_content: // 帖子内容
                // While the body can still scroll, the parent is told not to intercept, so
                // dragging scrolls the text rather than the page. The parent is released on
                // ACTION_UP.
                if (canVerticalScroll(mEditTextContent)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    mLinearLayoutInput.setVisibility(View.VISIBLE);
                    hideEmotionView(true);
                }
                break;
        }

        // Returning false lets the EditText handle the touch itself, so focus and cursor placement
        // still happen.
        return false;
    }

    /**
     * 检查各个选项是否都输入了足够的内容
     * @return 第一个内容不足的选项编号，都已输入时返回0
     */
    private int checkOptionText() {
        // Returns the number of the first option that is empty or shorter than 2 characters. For
        // example, options "好的" and "a" give 2. Null entries are skipped, and 0 means all options
        // passed.
        if (mArrayListOption == null) {
            return 0;
        }
        int nOptionNum = 0;
        for(int i = 0; i < mArrayListOption.size(); i++) {
            if(mArrayListOption.get(i) == null) {
                continue;
            }
            if(TextUtils.isEmpty(mArrayListOption.get(i).optionText) || mArrayListOption.get(i).optionText.length() < MIN_VOTE_POST_OPTION_CONTENT_LEN) {
                nOptionNum = mArrayListOption.get(i).intOption;
                break;
            }
        }
        return nOptionNum;
    }

    /**
     * 取出所有投票选项内容字符串，字符串间使用#*#进行分隔
     * @return ****#*#****
     */
    private String getAllOptionText() {
        if (mArrayListOption == null) {
            return "";
        }
        String optionText = "";
        // Joins the non-empty option texts with "#*#". For example, "A", "B", "C" give
        // "A#*#B#*#C". The separator is left off only after the entry at the last index.
        for(int i = 0; i < mArrayListOption.size(); i++) {
            if(mArrayListOption.get(i) == null) {
                continue;
            }
            if(TextUtils.isEmpty(mArrayListOption.get(i).optionText)) {
                continue;
            }
            if(i < mArrayListOption.size() - 1) {
                optionText += mArrayListOption.get(i).optionText + "#*#";
            } else {
                optionText += mArrayListOption.get(i).optionText;
            }
        }
        return optionText;
    }

    /**
     * 检查各个选项是否有相同内容
     * @return true：在重复 false：未重复
     */
    private boolean checkSameOption() {
        if (mArrayListOption == null) {
            return true;
        }
        // Duplicates shrink the set below the list size. For example, "A", "B", "A" give a set of
        // 2 against 3 entries, so the result is true. Matching is exact, so case and spaces count.
        HashSet<String> optionSet = new HashSet<>();
        for(int i = 0; i < mArrayListOption.size(); i++) {
            optionSet.add(mArrayListOption.get(i).optionText);
        }
        if (mArrayListOption.size() == optionSet.size()) {
            return false;
        }
        return true;
    }

    void sendPost() {
        if(TextUtils.isEmpty(mCircleId)) {
            return;
        }

        // mFilePath is empty unless upNewFile stored the uploaded pictures' path before calling
        // this method. The end date is sent as the text shown in the end-date field.
        AccountHttp.mstSendPostNew(AccountManager.getUserId(SendVotePostActivity.this),
                mCircleId,
                String.valueOf(mCircleType),
                mEditTextTitle.getText().toString(),
                mEditTextContent.getText().toString(),
                mFilePath,
                0,
                0,
                mTopicType,
                getAllOptionText(),
                "" + mVoteType,
                mTextViewVoteEndTime.getText().toString(),
                "",
                "",
                "",
                "",
                new ApiRequester.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        ResultVerify.ResultBean bean = ResultVerify.jsonVerifyNoToast(
                                SendVotePostActivity.this,
                                success,
                                statusCode,
                                result,
                                SimpleMapper.class,
                                R.string.sta_talk_error
                        );
                        // A null bean ends the callback with no status change.
                        if (bean == null) {
                            return;
                        }

                        if (!bean.isSuccess) {
                            showSendStatus(2, bean.result);
                        } else {
                            //埋点
                            AnalyticsEvents.trackVoteSendOK(SendVotePostActivity.this);
                            // Announces the new post on the event bus under the
                            // "SEND_POST_SUCCESS" tag before starting the success display, which
                            // finishes the screen after one second.
                            EventBus.getDefault().post(0, "SEND_POST_SUCCESS");
                            showSendStatus(3, null);
                        }
                    }
                });
    }

    /**
     * 压缩并保存选中的图片后上传，上传成功后发帖
     *
     * @param f 图片路径列表，最后一项为添加图片占位
     */
    private void upNewFile(ArrayList<String> f) {
        new AsyncTask<ArrayList<String>, Void, ArrayList<String>>() {

            @Override
            protected ArrayList<String> doInBackground(ArrayList<String>... params) {
                // Runs off the UI thread. Like the other picture loops, it stops at size - 1 to
                // skip the trailing placeholder. An empty path returns null, so onPostExecute
                // shows the failure state.
                ArrayList<String> mArrayList = params[0];
                ArrayList<String> resultFilePath = new ArrayList<>();
                String filePath;
                String tmpPath;
                String saveFileName = null;
                for (int i = 0; i < mArrayList.size()-1; i++) {
                    tmpPath = mArrayList.get(i);
                    if (TextUtils.isEmpty(tmpPath))
                        return null;
                    // Each picture is decoded at sizes derived from 800 dp and 480 dp and
                    // compressed with a limit of 1024. A null result posts the failure state to
                    // the UI thread and aborts the whole upload.
                    byte[] bytes = PictureUntil.compressBitmap(PictureUntil.getBitmap(
                            tmpPath, PixelKit.dp2px(SendVotePostActivity.this, 800.0F),
                            PixelKit.dp2px(SendVotePostActivity.this, 480.0F)), 1024);
                    if (bytes == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSendStatus(2, null);
                            }
                        });
                        return null;
                    }
                    // The file name joins the current millisecond time with a random number from 0
                    // to 99, so pictures written within the same millisecond rarely share a name.
                    saveFileName = String.format("upload_img_%s_%d.jpg", System
                            .currentTimeMillis(), new Random().nextInt(100));
                    filePath = FileKit.byte2File(bytes, StorageDirs.tempDir
                            .getDirectory("").getPath(), saveFileName).getPath();
                    resultFilePath.add(filePath);
                }

                return resultFilePath;
            }

            @Override
            protected void onPostExecute(ArrayList<String> filePath) {
                // Runs on the UI thread. The compressed temp files are uploaded together, and only
                // a response with a non-empty data.path leads to sendPost. Any other outcome shows
                // the failure state.
                if (filePath == null) {
                    showSendStatus(2, null);
                } else {
                    AccountHttp.mstUpMoreFile(filePath, 2, new ApiRequester.CallBack() {
                        @Override
                        public void onResult(boolean success, String statusCode, String result) {
                            UpFileResponseJsonMapper bean = ResultVerify.jsonVerify(SendVotePostActivity.this, success, statusCode, result, UpFileResponseJsonMapper.class, R.string.sta_pic_error);
                            if (bean == null) {
                                showSendStatus(2, null);
                            } else if (bean.data != null && !TextUtils.isEmpty(bean.data.path)) {
                                mFilePath = bean.data.path;
                                sendPost();
                            } else {
                                showSendStatus(2, null);
                            }
                        }
                    });
                }
            }
        }.execute(f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit confirmation instead of the default handling. The screen
        // closes only when the dialog is confirmed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 退出
            this.showNoticeDialog();
            return false;
        } else {// 系统默认逻辑
            return super.onKeyDown(keyCode, event);
        }
    }
}
