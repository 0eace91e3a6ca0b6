/*
 * Runs a screen for writing a two-sided discussion post with a title, body, two opposing
 * viewpoints, a vote end date and up to nine pictures. Pressing send checks minimum lengths, shows
 * a sending overlay, and either posts at once or first compresses the chosen pictures on a
 * background thread and uploads them. The server's returned file path is then stored in mFilePath
 * for sendPost. The picture list always ends with a "POST_ADD_PIC" marker that draws the add cell,
 * so loops and size checks skip or discount that last entry. An emoji panel and the soft keyboard
 * take turns under the body field through the window's soft-input mode.
 */
package com.valvotro.opencourse.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.constants.StorageDirs;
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
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.entity.UpFileResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.EmotionPagerAdapter;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.mostcampus.FileKit;
import com.valvotro.opencourse.mostcampus.PictureUntil;
import com.valvotro.opencourse.mostcampus.PixelKit;
import com.valvotro.opencourse.mostcampus.PostEmotionGvAdapter;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.widget.InterceptRelativeLayout;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @description 讨论帖发帖界面
 */
public class SendDiscussPostActivity extends NoCrashActivity implements View.OnTouchListener, ExtraProvider {
    /**
     * Upper limit for the body, checked by the text watcher with the emotion-aware length count
     * rather than by a LengthFilter, because the body's filter slot holds the emoji-blocking
     * filter.
     */
    private static final int MAX_DISCUSS_POST_CONTENT_LEN = 150;
    /**
     * The title and both viewpoint maxima are enforced by LengthFilters in initEditText. The three
     * minimum constants below are checked only when send is pressed.
     */
    private static final int MAX_DISCUSS_POST_TITLE_LEN = 20;
    private static final int MAX_DISCUSS_POSITIVE_VIEW_LEN = 50;
    private static final int MIN_DISCUSS_POST_CONTENT_LEN = 5;
    private static final int MIN_DISCUSS_POST_TITLE_LEN = 2;
    private static final int MIN_DISCUSS_POSITIVE_VIEW_LEN = 5;


    /**
     * 图片
     */
    private static final int MAX_PIC_LENGTH = 9;
    /**
     * Views marked with ViewInject are bound by the xUtils injection from the layout set in
     * setContextView, so they stay null until that binding has run.
     */
    @ViewInject(R.id.et_text_title)
    private EditText mEditTextTitle;
    @ViewInject(R.id.et_text_content)
    private EditText mEditTextContent;
    @ViewInject(R.id.et_positive_view)
    private EditText mEditTextPositiveView;
    @ViewInject(R.id.et_unpositive_view)
    private EditText mEditTextUnPositive;
    @ViewInject(R.id.iv_send_status)
    private ImageView mImageViewSendStatus;
    @ViewInject(R.id.tv_send_status)
    private TextView mTextViewSendStatus;
    @ViewInject(R.id.send_post_common_status)
    private RelativeLayout mRelativeLayoutStatus;
    @ViewInject(R.id.rl_all)
    private InterceptRelativeLayout mRelativeLayoutAll;
    @ViewInject(R.id.gridview_pic)
    private GridView mGridViewPic;
    private CommonAdapter<String> mAdapter;
    /**
     * Picture paths in selection order, always followed by the "POST_ADD_PIC" marker from
     * initPicSelect. A size above 1 therefore means at least one real picture.
     */
    private ArrayList<String> mArrayListPicPath = new ArrayList<String>();
    /**
     * 表情
     */
    @ViewInject(R.id.im_emoj)
    ImageView mImageViewEmoji;
    @ViewInject(R.id.viewpaper_emotion_dashboard)
    private ViewPager mViewPaperEmoji;
    @ViewInject(R.id.vp_emoj)
    private LinearLayout mLinearLayoutEmoji;
    private EmotionPagerAdapter emotionPagerGvAdapter;
    /**
     * 发帖输入框，弹出键盘
     */
    @ViewInject(R.id.send_post_common_in_put)
    private LinearLayout mLinearLayoutInput;
    /**
     * Set just before the watcher calls setText on the body. The nested afterTextChanged that
     * setText triggers then resets it and returns instead of reprocessing, and beforeTextChanged
     * keeps the earlier cursor target while it is set.
     */
    private boolean isFirst = false;
    private PromptDialog mNoticeDialog;
    /**
     * Request codes 3 and 0x01 are distinct so onActivityResult can tell a picture-picker result
     * from a permission result.
     */
    private final int REQUEST_IMAGE = 3;
    private Dialog mDlgSelectDate;
    @ViewInject(R.id.tv_vote_end_date)
    private TextView mTextViewVoteEndTime;
    /**
     * Starts empty, so a post without pictures sends an empty file path. It is replaced by the
     * server path once an upload succeeds.
     */
    private String mFilePath = "", path = "";
    /**
     * Topic type passed unchanged to every sendPost call.
     */
    private int mTopicType=4;
    private String mCircleId;
    private static final int REQUEST_PERMISSION_CODE = 0x01;
    private int mCircleType;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_send_discuss_post);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        // initPicSelect(null) must run before the adapter is built so the grid's list already
        // holds the add marker. It is then the adapter's only item and shows just the add cell.
        initEmotion();

        initEditText();
        initDate();
        initPicSelect(null);
        mAdapter = new CommonAdapter<String>(this, mArrayListPicPath, R.layout.item_gridview_pic) {

            @Override
            public void convert(ViewHolder holder, final String item) {
                if(item==null){
                    return;
                }
                if (item.equals("POST_ADD_PIC")) {
                    holder.setVisible(R.id.im_pic, false);
                    holder.setVisible(R.id.im_del, false);
                    holder.setVisible(R.id.tv_add_pic, true);
                } else {
                    holder.setVisible(R.id.tv_add_pic, false);
                    holder.setVisible(R.id.im_pic, true);
                    holder.setVisible(R.id.im_del, true);
                    if (!TextUtils.isEmpty(item))
                        ImageFacade.display((ImageView) holder.findView(R.id.im_pic), "file://".concat(item),ImageOptions.gridIconPlainOptions);

                }
                // The add tap closes the emoji panel, keyboard and input bar before opening the
                // picker. If storage read or write permission is denied, it first goes through the
                // permission screen, whose result returns to onActivityResult under
                // REQUEST_PERMISSION_CODE.
                holder.setOnClickListener(R.id.tv_add_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.trackDebateAddPic(SendDiscussPostActivity.this);
                        hideEmotionView(false);
                        SystemUtils.hideSoftInput(mEditTextContent);
                        mLinearLayoutEmoji.setVisibility(View.GONE);
                        mLinearLayoutInput.setVisibility(View.GONE);
                        if (PermissionNavigator.hasDeniedPermission(SendDiscussPostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionAction mPermissionAction = new PermissionAction(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            mPermissionAction.setPermissionDescribeMsg("学习宝需要打开存储权限查看相册图片").setGoSettingDescribeMsg("学习宝需要打开存储权限查看相册图片，请在设置—应用/程序管理中找到学习宝打开权限");
                            PermissionActivity.launch(SendDiscussPostActivity.this, mPermissionAction, REQUEST_PERMISSION_CODE);
                        } else {
                            openSelectPic();
                        }
                    }
                });
                holder.setOnClickListener(R.id.im_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.trackSendPostRemovePic(SendDiscussPostActivity.this);

                        // Removes by value, so if the same path appears twice only the first copy
                        // goes. The grid is refreshed even when nothing was removed.
                        if (mArrayListPicPath != null && mArrayListPicPath.contains(item)) {
                            mArrayListPicPath.remove(item);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }
        };
        mGridViewPic.setAdapter(mAdapter);
        // Opens the full-screen viewer only when at least one real picture exists. The URL list
        // leaves out the trailing marker, and the tapped grid position is passed as the start
        // index.
        mGridViewPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                Intent intent = new Intent(SendDiscussPostActivity.this, ImagePagerActivity.class);
                if (mArrayListPicPath != null && mArrayListPicPath.size() > 1) {
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < mArrayListPicPath.size() - 1; i++) {
                        urls.add("file" + "://" + mArrayListPicPath.get(i));
                    }
                    intent.putExtra("image_urls", urls);
                    intent.putExtra("image_index", position);
                    intent.putExtra("image_operate_type", 2);
                    startActivity(intent);
                }

            }
        });
        // Reads the circle id and type from the launching intent. Without a circle id, both the
        // send button and sendPost return silently.
        if(getIntent()!=null){
            mCircleId=getIntent().getStringExtra("circleId");
            this.bigDataValue = mCircleId;
            this.key = "circle_id";
            mCircleType=getIntent().getIntExtra("circleType",0);
        }
    }

    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("circle_id",getIntent().getStringExtra("circleId"));
        return hashMap;
    }

    @OnClick({R.id.tv_left, R.id.tv_send, R.id.rl_set_vote_time, R.id.im_emoj})
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in order: title of 2 or more characters, body of 5 or more by
            // StringUtils.getEmotionTextLen, then each viewpoint of 5 or more characters. The
            // first failure shows a toast and stops. For example, a 1-character title toasts even
            // when the body is empty.
            case R.id.tv_send:
                AnalyticsEvents.trackDebateSendClick(this);
                if(TextUtils.isEmpty(mCircleId)){
                    return;
                }
                if (mEditTextTitle.getText().toString().length() < MIN_DISCUSS_POST_TITLE_LEN) {
                    ToastUtil.showToast(SendDiscussPostActivity.this, "你的标题过于简短");
                    return;
                } else {
                    if (StringUtils.getEmotionTextLen(mEditTextContent) < MIN_DISCUSS_POST_CONTENT_LEN) {
                        ToastUtil.showToast(SendDiscussPostActivity.this, "帖子内容有点少哦");
                        return;
                    } else {
                        if (mEditTextPositiveView.getText().toString().length() < MIN_DISCUSS_POSITIVE_VIEW_LEN || mEditTextUnPositive.getText().toString().length() < MIN_DISCUSS_POSITIVE_VIEW_LEN) {
                            ToastUtil.showToast(SendDiscussPostActivity.this, "观点内容太少哦");
                        } else {
                            // The sending overlay is shown before any upload starts. With at least
                            // one picture besides the marker, sendPost runs only after the upload
                            // callback supplies a server path.
                            showSendStatus(1, null);
                            if (mArrayListPicPath != null && mArrayListPicPath.size() >1) {
                                upNewFile(mArrayListPicPath);
                            } else {
                                sendPost();
                            }

                        }
                    }
                }

                break;

            case R.id.tv_left:
                AnalyticsEvents.trackDebateBtnCancel(this);
                showNoticeDialog();
                break;
            case R.id.rl_set_vote_time:
                SystemUtils.hideSoftInput(mEditTextContent);
                showSelectDlg();
                break;
            // Tapping the emoji button always shows the input bar, then toggles the panel. Hiding
            // it reopens the keyboard, and showing it closes the keyboard.
            case R.id.im_emoj:
                mLinearLayoutInput.setVisibility(View.VISIBLE);
                if (mLinearLayoutEmoji.isShown()) {
                    hideEmotionView(true);
                } else {
                    showEmotionView(SystemUtils.isKeyBoardShow(this));
                }
                break;
        }
    }
    /**
     * Compresses every entry except the trailing marker off the main thread, writes each result to
     * a temp JPEG, then uploads the whole list in one request from onPostExecute.
     */
    private void upNewFile(final ArrayList<String> path) {
        AsyncTask<ArrayList<String>, Void, ArrayList<String>> upload = new AsyncTask<ArrayList<String>, Void, ArrayList<String>>() {
            @Override
            protected ArrayList<String> doInBackground(ArrayList<String>... params) {
                ArrayList<String> list = params[0];
                ArrayList<String> picPath = new ArrayList<String>();
                for (int i = 0; i < list.size() - 1; i++) {
                    // An empty path aborts the whole batch with null, which onPostExecute turns
                    // into the failure status.
                    if (TextUtils.isEmpty(list.get(i))) {
                        return null;
                    }
                    // Decodes within bounds of 800dp by 480dp converted to pixels for this screen,
                    // then compresses with the limit 1024. A null byte array ends the batch, and
                    // failure is shown from the UI thread because this runs on a worker.
                    Bitmap mBitmap = PictureUntil.getBitmap(list.get(i), PixelKit.dp2px(SendDiscussPostActivity.this, 800), PixelKit.dp2px(SendDiscussPostActivity.this, 480));
                    byte[] picture = PictureUntil.compressBitmap(mBitmap, 1024);

                    if (picture == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSendStatus(2, null);
                            }
                        });
                        return null;
                    }
                    // The current milliseconds plus a random 0–99 form the file name, so pictures
                    // written in the same millisecond still differ unless the random suffixes
                    // match.
                    String fileName = String.format("upload_img_%s_%d.jpg", System.currentTimeMillis(), new Random().nextInt(100));
                    picPath.add(FileKit.byte2File(picture, StorageDirs.tempDir.getDirectory("").getPath(), fileName).getPath());
                }
                return picPath;
            }

            @Override
            protected void onPostExecute(ArrayList<String> strings) {
                if (strings == null) {
                    showSendStatus(2, null);
                } else {
                    // The upload's returned data.path becomes mFilePath, and only then is sendPost
                    // called. A verification failure or an empty path shows the failure status
                    // instead.
                    AccountHttp.mstUpMoreFile(strings, 2, new H.CallBack() {

                        @Override
                        public void onResult(boolean success, String statusCode, String result) {
                            UpFileResponseJsonMapper upFileResponseJsonMapper = ResultVerify.jsonVerify(SendDiscussPostActivity.this, success, statusCode,
                                    result, UpFileResponseJsonMapper.class, R.string.sta_pic_error);
                            if (upFileResponseJsonMapper == null) {
                                showSendStatus(2, null);
                            } else {
                                if (!TextUtils.isEmpty(upFileResponseJsonMapper.data.path)) {
                                    mFilePath = upFileResponseJsonMapper.data.path;
                                    sendPost();
                                } else {
                                    showSendStatus(2, null);
                                }
                            }
                        }
                    });
                }
            }
        };
        upload.execute(path);

    }
    /**
     * Event-bus handler that removes a picture by index. An index outside 0 to size−1 is ignored.
     */
    @Subscriber(tag="POST_PIC_DEL")
    public void delPic(int position){
        if(mArrayListPicPath!=null&&position<mArrayListPicPath.size()&&position>=0){
            mArrayListPicPath.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus so no more tagged events, such as
        // "POST_PIC_DEL", reach it after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the emoji pages as a 7×3 grid sized from the screen width. For example, with width
     * 1080 and spacing 24px, items are (1080−24·8)/7 = 126px and the page height is 126·3 + 24·4 =
     * 474px.
     */
    private void initEmotion() {
        int screenWidth = DisplayUtils.getScreenWidth(this);
        int pageSpacing = DisplayUtil.dpToPx(this, 8.0F);
        int columnNum = 7;
        int rowNum = 3;
        int gvItemWidth = (screenWidth -  pageSpacing * (columnNum + 1) ) / columnNum;
        int pageHeight = gvItemWidth * rowNum + pageSpacing * (rowNum + 1) ;
        
        List<GridView> pageListViews = new ArrayList<GridView>();
        List<String> pageGvEmotions = new ArrayList<String>();

        // Each page takes 20 entries, one fewer than the 21 grid cells, and the click handler
        // treats the adapter's last position as delete. For example, 45 entries would split into
        // pages of 20, 20 and 5, with the remainder page added after the loop.
        int emotionNum = columnNum * rowNum - 1;
        for (int i = 0; i < EmotionUtils.POST_EMOJI_DES.length; i++) {
            pageGvEmotions.add(EmotionUtils.POST_EMOJI_DES[i]);
            if (pageGvEmotions.size() == emotionNum) {
                GridView gv = createEmotionGridView(pageGvEmotions,screenWidth,pageSpacing,gvItemWidth,pageHeight);
                pageListViews.add(gv);
                pageGvEmotions = new ArrayList<String>();
            }
        }
        if (pageGvEmotions.size() > 0) {
            GridView gv = createEmotionGridView(pageGvEmotions,screenWidth,pageSpacing,gvItemWidth,pageHeight);
            pageListViews.add(gv);
        }
        emotionPagerGvAdapter = new EmotionPagerAdapter(pageListViews);
        mViewPaperEmoji.setAdapter(emotionPagerGvAdapter);
        // The pager gets the same width and height as each grid page so pages are not cut off or
        // stretched.
        LinearLayout.LayoutParams vpParams = new LinearLayout.LayoutParams(screenWidth,pageHeight);
        mViewPaperEmoji.setLayoutParams(vpParams);
    }

    private GridView createEmotionGridView(List<String> emotions,int screenWidth,int pageSpacing,int itemWidth, int pageHeight) {
        int columnNum = 7;
        // 添加GridView
        GridView gv = new GridView(this);
        gv.setBackgroundColor(Color.rgb(233,233,233));
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(columnNum);
        gv.setPadding(pageSpacing, pageSpacing, pageSpacing, pageSpacing);
        gv.setHorizontalSpacing(pageSpacing);
        gv.setVerticalSpacing(pageSpacing);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth,pageHeight);
        gv.setLayoutParams(layoutParams);
        PostEmotionGvAdapter adapter = new PostEmotionGvAdapter(this,emotions,itemWidth);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object adapter = parent.getAdapter();
                if(adapter instanceof PostEmotionGvAdapter) {
                    // The last position sends a DEL key to the body field, so it deletes like the
                    // keyboard's backspace at the cursor. Any other position inserts that entry's
                    // text at the selection start.
                    if (position == ((PostEmotionGvAdapter) adapter).getCount() - 1) {
                        mEditTextContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,//删除表情
                                KeyEvent.KEYCODE_DEL));
                    } else {
                        AnalyticsEvents.trackSendPostAddEmoji(SendDiscussPostActivity.this);
                        String emotionDes = ((PostEmotionGvAdapter) adapter).getItem(position);
                        int currentPosition = mEditTextContent.getSelectionStart();
                        mEditTextContent.getEditableText().insert(currentPosition, emotionDes);
                    }
                }

            }
        }); // 将选中的表情名称添加到文本框

        return gv;
    }

    /**
     * Does nothing unless the panel is visible. It restores the resize input mode that
     * showEmotionView replaced, and when asked it reopens the keyboard on the body field.
     */
    private void hideEmotionView(boolean showSoftInput) {
        if (mLinearLayoutEmoji.isShown()) {
            if (showSoftInput) {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                final Window window = getWindow();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                SystemUtils.showKeyBoard(mEditTextContent);
            } else {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                final Window window = getWindow();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    /**
     * Hides the keyboard and switches to an always-hidden, pan input mode so the keyboard does not
     * reappear over the panel while it is visible.
     */
    private void showEmotionView(boolean showSoftInput) {
        SystemUtils.hideSoftInput(mEditTextContent);
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mLinearLayoutEmoji.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick replaces the whole selection with "select_result" plus the marker,
        // because initPicSelect clears the list first. That is why openSelectPic passes the
        // current pictures as the defaults.
        if(requestCode==REQUEST_IMAGE){
            if (resultCode == RESULT_OK) {
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                initPicSelect(path);
                mAdapter.notifyDataSetChanged();
            }

        }else if (requestCode == REQUEST_PERMISSION_CODE) {
            // After the permission screen returns, the picker opens only if the permission was
            // granted.
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    openSelectPic();
                }
            });
        }
    }

    /**
     * 显示发帖状态
     *
     * @param status : 0--不显示， 1--正在发送，2--发送失败，3--发送成功
     */
    private void showSendStatus(final int status, String string) {
        // Every status first closes the emoji panel, keyboard and input bar. Status 0 hides the
        // overlay, and any other status shows it, with setButtonClickable following that
        // visibility.
        hideEmotionView(false);
        SystemUtils.hideSoftInput(mEditTextContent);
        mLinearLayoutEmoji.setVisibility(View.GONE);
        mLinearLayoutInput.setVisibility(View.GONE);
        if (status == 0) {
            mRelativeLayoutStatus.setVisibility(View.GONE);
            mRelativeLayoutAll.setButtonClickable(false);
        } else {
            mRelativeLayoutAll.setButtonClickable(true);
            mRelativeLayoutStatus.setVisibility(View.VISIBLE);
            if (status == 1) {

                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(
                                                                   R.drawable.zuixiaoyuan_shuoshuo_waiting));
                Animation tranAn = AnimationUtils
                        .loadAnimation(this, R.anim.talk_send_center);
                LinearInterpolator lir = new LinearInterpolator();
                tranAn.setInterpolator(lir);
                mImageViewSendStatus.startAnimation(tranAn);
                mTextViewSendStatus.setText(getString(R.string.most_campus_post_sending));
            } else if (status == 2) {
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(
                                                                   R.drawable.zuixiaoyuan_shuoshuo_fail));
                if (string == null || string.equals("")) {
                    mTextViewSendStatus.setText(getString(R.string.most_campus_post_failed));
                } else {
                    mTextViewSendStatus.setText(string);
                }

                // A failure message stays for 1000 ms, then the overlay hides and the form can be
                // edited again for another try.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRelativeLayoutStatus.setVisibility(View.GONE);
                        mRelativeLayoutAll.setButtonClickable(false);

                    }
                }, 1000);
            } else if (status == 3) {
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(
                                                                   R.drawable.zuixiaoyuan_shuoshuo_success));
                mTextViewSendStatus.setText(getString(R.string.most_campus_post_success));
                // On success the screen closes itself 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }
    }

    /**
     * The dialog is built once and reused. Confirming closes this screen, and cancelling only
     * dismisses the dialog.
     */
    private void showNoticeDialog() {
        //    发帖页面提示
        if (mNoticeDialog == null) {
            mNoticeDialog = new PromptDialog(this, "温馨提示", "你即将退出编辑，已输入内容将被清空，是否确认？",
                                             "确认退出", "继续编辑", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    AnalyticsEvents.trackSendPostSureCancelEdit(SendDiscussPostActivity.this);
                    mNoticeDialog.dismiss();
                    finish();
                }

                @Override
                public void cancel() {
                    AnalyticsEvents.trackSendPostCancelCancelEdit(SendDiscussPostActivity.this);
                    mNoticeDialog.dismiss();
                }
            });
        }
        mNoticeDialog.show();
    }

    private void sendPost() {
        // mFilePath is empty for posts without pictures. The vote end date is read as the text
        // currently shown, which initDate or the date dialog set.
        if(TextUtils.isEmpty(mCircleId)){
            return;
        }
        AccountHttp.mstSendPostNew(AccountManager.getUserId(this),
                mCircleId,
                String.valueOf(mCircleType),
                mEditTextTitle.getText().toString(),
                mEditTextContent.getText().toString(),
                mFilePath,
                0,
                0,
                mTopicType,
                "",
                "",
                "",
                mEditTextPositiveView.getText().toString(),
                mEditTextUnPositive.getText().toString(),
                mTextViewVoteEndTime.getText().toString(),
                "", new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        final ResultVerify.ResultBean bean = ResultVerify.jsonVerifyNoToast(
                                SendDiscussPostActivity.this, success, statusCode, result,
                                SimpleMapper.class, R.string.sta_talk_error);
                        // A null result from verification leaves the sending overlay unchanged. A
                        // server rejection shows failure with the server's text, which falls back
                        // to the default message when empty.
                        if (bean == null) return;

                        if (bean.isSuccess == false) {
                            showSendStatus(2, bean.result);
                        } else {
                            AnalyticsEvents.trackVoteSendOK(SendDiscussPostActivity.this);
                            // Broadcasts the tag "SEND_POST_SUCCESS" on the default EventBus
                            // before showing success.
                            EventBus.getDefault().post(0,"SEND_POST_SUCCESS");
                            showSendStatus(3, null);
                        }
                    }
                });
    }
    /**
     * Uploads already-prepared files and then sends the post with the returned path. It shows
     * failure only when verification fails, so an empty returned path changes nothing here.
     */
    private void upFile(ArrayList<String> list) {
        AccountHttp.mstUpMoreFile(list, 2, new H.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String result) {
                UpFileResponseJsonMapper upFileResponseJsonMapper = ResultVerify.jsonVerify(SendDiscussPostActivity.this, success, statusCode,
                        result, UpFileResponseJsonMapper.class, R.string.sta_pic_error);
                if (upFileResponseJsonMapper == null) {
                    showSendStatus(2, null);
                } else {
                    if (!TextUtils.isEmpty(upFileResponseJsonMapper.data.path)) {
                        mFilePath = upFileResponseJsonMapper.data.path;
                        sendPost();
                    }
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the exit-confirm dialog instead of going to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showNoticeDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Opens the multi-picker allowing up to MAX_PIC_LENGTH pictures with the camera option. The
     * current real pictures, without the marker, are passed as defaults so they stay selected.
     */
    private void openSelectPic() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", MAX_PIC_LENGTH);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // 默认选择
        if (mArrayListPicPath != null && mArrayListPicPath.size() > 1) {
            ArrayList<String> list = new ArrayList<String>();
            list.addAll(mArrayListPicPath);
            list.remove(mArrayListPicPath.size() - 1);
            intent.putExtra("default_list", list);
        }
        startActivityForResult(intent, REQUEST_IMAGE);

    }

    /**
     * Rebuilds the list in place, keeping the same instance the adapter holds, and always appends
     * the add marker last. A null or empty input leaves only the marker.
     */
    private void initPicSelect(ArrayList<String> list) {
        if (mArrayListPicPath == null) {
            mArrayListPicPath = new ArrayList<String>();
        } else {
            mArrayListPicPath.clear();
        }
        String post_add_pic = "POST_ADD_PIC";
        if (list != null && list.size() > 0) {
            this.mArrayListPicPath.addAll(list);
        }
        this.mArrayListPicPath.add(post_add_pic);
    }

    /**
     * The date dialog is created once from Tools and reused. Picking a date writes it into the
     * vote end text and dismisses the dialog.
     */
    private void showSelectDlg()

    {
        if (mDlgSelectDate != null) {
            mDlgSelectDate.show();
        } else {

            mDlgSelectDate = Tools.initDateSelectDialog(getWindowManager(), this, new Tools.OnDateSelect()

            {
                @Override
                public void onSelectDate(

                        String date) {
                    mTextViewVoteEndTime.setText(date);
                    mDlgSelectDate.dismiss();
                }
            });
            if (mDlgSelectDate != null) {
                mDlgSelectDate.show();
            }
        }
    }

    private void initEditText() {
        mEditTextTitle.setHint(getResources().getString(R.string.str_discuss_post_title_hint));
        mEditTextContent.setHint(getResources().getString(R.string.str_discuss_post_content_hint));
        mEditTextTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DISCUSS_POST_TITLE_LEN)});
        mEditTextPositiveView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DISCUSS_POSITIVE_VIEW_LEN)});
        mEditTextUnPositive.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DISCUSS_POSITIVE_VIEW_LEN)});
        mEditTextContent.setOnTouchListener(this);
        mEditTextTitle.setOnTouchListener(this);
        mEditTextPositiveView.setOnTouchListener(this);
        mEditTextUnPositive.setOnTouchListener(this);
        // The body gets only this filter. It drops the entire inserted text if any character in it
        // matches the pattern, so pasting text with one matching character inserts nothing.
        // Returning null accepts the insertion unchanged.
        mEditTextContent.setFilters(new InputFilter[]{new InputFilter() {

            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE
                    | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                Matcher emojiMatcher = emoji.matcher(source);

                if (emojiMatcher.find()) {
                    return "";
                }
                return null;


            }
        }});
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            String charSequence;
            boolean isTrue = false;
            int nextPosition;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int
                    count, int after) {
                // Saves the text before each change and, except during the watcher's own setText,
                // the cursor target. For example, typing one character at offset 3 gives 3 + 1 =
                // 4.
                charSequence = s.toString();
                if (!isFirst) {
                    nextPosition = start + after;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                // Over the limit, the text reverts to its previous value and a toast appears. If
                // the text already equals that saved value, it returns early so the same text is
                // not set again.
                if (StringUtils.getPostEmotionTextLen(mEditTextContent) > MAX_DISCUSS_POST_CONTENT_LEN) {
                    if (mEditTextContent.getText().toString().equals(charSequence)) {
                        return;
                    }
                    isFirst = true;
                    mEditTextContent.setText(StringUtils.getPostEmotionContent(SendDiscussPostActivity.this, mEditTextContent, charSequence));
                    ToastUtil.showToast(SendDiscussPostActivity.this, "帖子正文内容内容过长");
                    return;
                }
                // Any other real edit re-renders the body through getPostEmotionContent and puts
                // the cursor back at the saved position, using isFirst to skip the nested
                // callback.
                isTrue = s.toString().equals(charSequence);
                if (!isTrue) {
                    isFirst = true;
                    mEditTextContent.setText(StringUtils.getPostEmotionContent(SendDiscussPostActivity.this, mEditTextContent, s.toString()));
                    mEditTextContent.setSelection(nextPosition);
                }
            }
        });
    }


    /**
     * Returns whether the text is taller than the visible area. For example, a layout of 600 in a
     * 300-high view with 10+10 padding gives an extent of 320, so scrollY 0 is scrollable. Content
     * shorter than the view makes the extent negative or zero, and the result is false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //可滚动的最大距离
        int scrollExtent = scrollRange - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());

        if (scrollExtent == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollExtent - 1);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false in every case, so the fields still handle the touch themselves.
        switch (v.getId()) {
            case R.id.et_text_content:
                // While the body can scroll, the parent is told not to intercept so drags scroll
                // the text. The lock is released on touch up, when the input bar is shown and the
                // keyboard replaces the emoji panel.
                if (canVerticalScroll(mEditTextContent)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    mLinearLayoutInput.setVisibility(View.VISIBLE);
                    hideEmotionView(true);
                }
                break;
            case R.id.et_text_title:
            case R.id.et_positive_view:
            case R.id.et_unpositive_view:
                // Tapping the other fields hides the input bar, since emoji apply only to the
                // body.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mLinearLayoutInput.setVisibility(View.GONE);
                    hideEmotionView(true);
                }
                break;
        }

        return false;
    }

    /**
     * Sets the default vote end to tomorrow, formatted as year-month-day with zero-padded month
     * and day. For example, month 3 and day 15 give "-03" and "-15". Calendar's zero-based month
     * is corrected by adding 1.
     */
    private void initDate() {
        String month, day, time1;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        int year = cal.get(Calendar.YEAR);
        int month1 = cal.get(Calendar.MONTH) + 1;
        int day1 = cal.get(Calendar.DAY_OF_MONTH);
        if (month1 < 10) {
            month = "-0" + month1;
        } else {
            month = "-" + month1;
        }
        if (day1 < 10) {
            day = "-0" + day1;
        } else {
            day = "-" + day1;
        }
        time1 = year + month + day;
        mTextViewVoteEndTime.setText(time1);
    }

}
