/*
 * Lets the user write a thank-you post for a teacher in a circle, with a title, emoji-rich content
 * and up to nine pictures. The circle id comes from the launching intent, and the subject and
 * teacher list is fetched once at creation; the two popups read that list. Picked picture paths
 * live in one shared list that always ends with a "POST_ADD_PIC" sentinel, which the grid adapter
 * shows as the add cell. Sending checks the fields, shows a status overlay, compresses and uploads
 * any pictures, then posts the text with the uploaded path. The server result then drives the
 * failure or success overlay.
 */
package com.valvotro.opencourse.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.constants.StorageDirs;
import com.syverex.la.framework.ui.AnalyticsHelper;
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
import com.valvotro.opencourse.entity.SubjectTeacherEntity;
import com.valvotro.opencourse.entity.SubjectTeacherResponseJsonMapper;
import com.valvotro.opencourse.entity.TeacherEntity;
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
import com.valvotro.opencourse.ui.widget.InterceptRelativeLayout;
import com.valvotro.opencourse.ui.widget.PromptDialog;

import la.syverex.ui.widget.CustomPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Serves as its own touch listener for both edit fields, and provides an analytics extra map
 * through extra().
 */
public class SendThankPostActivity extends NoCrashActivity implements View.OnTouchListener,ExtraProvider {

    /**
     * Request code for the storage permission screen, told apart from REQUEST_IMAGE (3) in
     * onActivityResult.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;
    @ViewInject(R.id.send_post_common_in_put)
    LinearLayout mLinearLayoutInput;
    @ViewInject(R.id.im_emoj)
    ImageView mImageViewEmoji;
    @ViewInject(R.id.et_text_content)
    EditText mEditTextContent;
    @ViewInject(R.id.et_text_title)
    EditText mEditTextTitle;
    @ViewInject(R.id.gridview_pic)
    GridView mGridViewPic;
    /**
     * Holds the picked picture paths followed by the trailing "POST_ADD_PIC" sentinel, so a size
     * above 1 means at least one real picture and the loops that skip the sentinel stop at size -
     * 1.
     */
    private ArrayList<String> mArrayListPicPath = new ArrayList<>();

    @ViewInject(R.id.viewpaper_emotion_dashboard)
    ViewPager mViewPaperEmoji;
    private EmotionPagerAdapter emotionPagerGvAdapter;
    @ViewInject(R.id.send_post_common_status)
    RelativeLayout mRelativeLayoutStatus;
    @ViewInject(R.id.iv_send_status)
    ImageView mImageViewSendStatus;
    @ViewInject(R.id.tv_send_status)
    TextView mTextViewSendStatus;
    @ViewInject(R.id.rl_all)
    InterceptRelativeLayout mRelativeLayoutAll;
    @ViewInject(R.id.tv_teacher)
    TextView mTvTeacher;
    @ViewInject(R.id.tv_subject)
    TextView mTvSubject;
    @ViewInject(R.id.iv_teacher_arrow)
    ImageView mImageViewTeacherArrow;
    @ViewInject(R.id.iv_subject_arrow)
    ImageView mImageViewSubjectArrow;
    @ViewInject(R.id.rl_select_teacher)
    RelativeLayout mRelativeLayoutTeacher;
    @ViewInject(R.id.rl_select_subject)
    RelativeLayout mRelativeLayoutSubject;

    /**
     * Circle type from the intent, defaulting to 0, sent as a string with the post.
     */
    private int mCircleType;
    private PopupWindow mPopWindowTeacher;
    private PopupWindow mPopWindowSubject;
    private CommonAdapter<String> mAdapter;

    /**
     * Limits used in the checks below: nine pictures per pick, a title of 2 to 20 characters, and
     * content of 5 to 1500 units as measured by StringUtils' emotion-aware length.
     */
    static final int MAX_PIC_LENGTH = 9;
    static final int MAX_THANK_POST_TITLE_LEN = 20;
    static final int MIN_THANK_POST_TITLE_LEN = 2;
    static final int MAX_THANK_POST_CONTENT_LEN = 1500;
    static final int MIN_THANK_POST_CONTENT_LEN = 5;
    /**
     * Set just before the content text watcher calls setText on its own field, so the nested
     * afterTextChanged call clears it and returns instead of running the checks again.
     */
    private boolean isFirst = false;
    private PromptDialog mNoticeDialog;
    /**
     * Request code for the picture picker, matched in onActivityResult.
     */
    private final int REQUEST_IMAGE = 3;
    /**
     * Stays empty when no picture was picked; after a successful upload it holds the server path
     * that sendPost sends.
     */
    private String mFilePath = "";
    private String path = "";
    /**
     * Empty until a teacher row is tapped; the send button refuses to post while it is empty.
     */
    private String mThankTeacherId = "";
    private ArrayList<SubjectTeacherEntity> mArraySubjectTeacherEntity;
    private ArrayList<TeacherEntity> mArrayTeacherEntity;
    /**
     * Required to send: both the send button and sendPost return early when it is empty.
     */
    private String mCircleId;
    /**
     * Index of the chosen subject, starting at 0, so the teacher popup lists the first subject's
     * teachers before any subject is picked.
     */
    private int mSelectSubjectPosition = 0;
    /**
     * Topic type passed to the post request.
     */
    private int mTopicType = 6;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_send_thank_post);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initEmotion();
        initEditText();
        // Seeds the picture list with only the sentinel so the grid starts with a single add cell.
        initPicSelect(null);
        mAdapter = new CommonAdapter<String>(this, mArrayListPicPath,R.layout.item_gridview_pic) {
            @Override
            public void convert(ViewHolder holder, final String item) {
                // A null entry leaves the recycled cell as it is.
                if (item == null) return;

                if (item.equals("POST_ADD_PIC")) {
                    holder.setVisible(R.id.im_pic, false);
                    holder.setVisible(R.id.im_del, false);
                    holder.setVisible(R.id.tv_add_pic, true);
                } else {
                    holder.setVisible(R.id.tv_add_pic, false);
                    holder.setVisible(R.id.im_pic, true);
                    holder.setVisible(R.id.im_del, true);
                    // An empty path hides the add cell but loads no image.
                    if (!TextUtils.isEmpty(item)) {
                        ImageFacade.display((ImageView) holder.findView(R.id.im_pic)
                                , "file://".concat(item), ImageOptions.gridIconPlainOptions);
                    }
                }
                // Tapping add closes the emoji panel, the keyboard and the input bar, then asks
                // for storage permission first if it was denied. The picker opens either at once
                // or from onActivityResult once permission is granted.
                holder.setOnClickListener(R.id.tv_add_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsHelper.AnalyticsEvents.trackSendPostAddPic(SendThankPostActivity.this);
                        hideEmotionView(false);
                        SystemUtils.hideSoftInput(mEditTextContent);
                        mLinearLayoutEmoji.setVisibility(View.GONE);
                        mLinearLayoutInput.setVisibility(View.GONE);
                        if (PermissionNavigator.hasDeniedPermission(SendThankPostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            PermissionAction permissionAction = new PermissionAction(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                    .setPermissionDescribeMsg("开课啦需要打开存储权限查看相册图片")
                                    .setGoSettingDescribeMsg("开课啦需要打开存储权限查看相册图片，请在设置—应用/程序管理中找到开课啦打开权限");
                            PermissionActivity.launch(SendThankPostActivity.this, permissionAction, REQUEST_PERMISSION_CODE);
                        } else {
                            openSelectPic();
                        }
                    }
                });

                // The delete button removes the first entry equal to this path and refreshes the
                // grid.
                holder.setOnClickListener(R.id.im_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsHelper.AnalyticsEvents.trackSendPostRemovePic(SendThankPostActivity.this);
                        if (mArrayListPicPath != null && mArrayListPicPath.contains(item)) {
                            mArrayListPicPath.remove(item);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mGridViewPic.setAdapter(mAdapter);
        // Opens the full-screen viewer over the real pictures only, passing the tapped position as
        // the start index; operate type 2 is passed through unchanged.
        mGridViewPic.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SendThankPostActivity.this, ImagePagerActivity.class);
                // With only the sentinel in the list there is nothing to show, so the tap does
                // nothing.
                if (mArrayListPicPath != null && mArrayListPicPath.size() > 1) {
                    ArrayList<String> tempPaths = new ArrayList<>();
                    for (int i = 0; i < mArrayListPicPath.size() - 1; i++) {
                        tempPaths.add("file://" + mArrayListPicPath.get(i));
                    }
                    intent.putExtra("image_urls", tempPaths);
                    intent.putExtra("image_index", position);
                    intent.putExtra("image_operate_type", 2);
                    startActivity(intent);
                }
            }
        });

        // bigDataValue and key are base-class fields, set here to the circle id under the key
        // "circle_id".
        if (getIntent() != null) {
            mCircleId = getIntent().getStringExtra("circleId");
            bigDataValue = mCircleId;
            key = "circle_id";
            mCircleType = getIntent().getIntExtra("circleType",0);
        }

        // Starts the subject and teacher fetch; the popups stay inert until its callback fills the
        // list.
        getSubjectTeacher();
    }

    @Override
    public HashMap<String, Object> extra() {
        HashMap<String,Object> objectHashMap = new HashMap<>();
        objectHashMap.put("circle_id",getIntent().getStringExtra("circleId"));
        return objectHashMap;
    }

    @OnClick({R.id.im_emoj, R.id.tv_left, R.id.tv_send, R.id.rl_select_teacher, R.id.rl_select_subject})
    public void onClick(View v) {
        switch (v.getId()) {
            // The emoji button toggles the panel; opening it hides the keyboard, closing it brings
            // the keyboard back.
            case R.id.im_emoj:
                mLinearLayoutInput.setVisibility(View.VISIBLE);
                if (mLinearLayoutEmoji.isShown()) {
                    hideEmotionView(true);
                } else {
                    showEmotionView(SystemUtils.isKeyBoardShow(this));
                }
                break;
            // Tapping the subject row while its popup is open only closes it. Otherwise any open
            // teacher popup is closed and dropped, and the subject popup opens.
            case R.id.rl_select_subject:
                mLinearLayoutInput.setVisibility(View.GONE);
                SystemUtils.hideSoftInput(mEditTextContent);
                if (mPopWindowSubject != null && mPopWindowSubject.isShowing()) {
                    rotateImage(R.id.iv_subject_arrow, false);
                    mPopWindowSubject.dismiss();
                    return;
                }
                if (mPopWindowTeacher != null && mPopWindowTeacher.isShowing()) {
                    rotateImage(R.id.iv_teacher_arrow, false);
                    mPopWindowTeacher.dismiss();
                    mPopWindowTeacher = null;
                }
                showSubjectPopWindow(mRelativeLayoutSubject);
                break;
            // Same toggle for the teacher row, which dismisses an open subject popup without
            // dropping it, since that popup is reused.
            case R.id.rl_select_teacher:
                mLinearLayoutInput.setVisibility(View.GONE);
                SystemUtils.hideSoftInput(mEditTextContent);
                if (mPopWindowTeacher != null && mPopWindowTeacher.isShowing()) {
                    rotateImage(R.id.iv_teacher_arrow, false);
                    mPopWindowTeacher.dismiss();
                    mPopWindowTeacher = null;
                    return;
                }
                if (mPopWindowSubject != null && mPopWindowSubject.isShowing()) {
                    rotateImage(R.id.iv_subject_arrow, false);
                    mPopWindowSubject.dismiss();
                }
                showTeacherPopWindow(mRelativeLayoutTeacher);
                break;
            case R.id.tv_left:
                AnalyticsHelper.AnalyticsEvents.trackThanksBtnCancel(this);
                showNoticeDialog();
                break;
            // Checks run in order and the first failure stops the send: missing circle id
            // (silently), title shorter than 2, content shorter than 5 emotion units, no teacher
            // chosen.
            case R.id.tv_send:
                AnalyticsHelper.AnalyticsEvents.trackThanksSendClick(this);
                if (TextUtils.isEmpty(mCircleId)) {
                    return;
                }
                // The title is measured in plain characters, while the content is measured by
                // StringUtils' emotion-aware length.
                if (mEditTextTitle.getText().toString().length() < MIN_THANK_POST_TITLE_LEN) {
                    ToastUtil.show(this, "你的标题过于简短");
                    return;
                }
                if (StringUtils.getEmotionTextLen(mEditTextContent) < MIN_THANK_POST_CONTENT_LEN) {
                    ToastUtil.show(this, "帖子内容有点少哦");
                    return;
                }
                if (TextUtils.isEmpty(mThankTeacherId)) {
                    ToastUtil.show(this, "请先选择你要感谢的老师哦");
                    return;
                }
                // State 1 shows the spinning waiting overlay before any network work starts.
                showSendStatus(1, null);
                // Pictures go up first and sendPost runs from the upload callback; a post without
                // pictures is sent at once.
                if (mArrayListPicPath != null && mArrayListPicPath.size() > 1) {
                    upNewFile(mArrayListPicPath);
                } else {
                    sendPost();
                }
                break;
        }
    }

    @Subscriber(tag = "POST_PIC_DEL")
    public void delPic(int position) {
        if (mArrayListPicPath != null && position < mArrayListPicPath.size()
                && position >= 0) {
            mArrayListPicPath.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Splits the emoji descriptions into pages of 20, each a seven-column grid, and sizes the
     * pager to one grid. For example, 45 descriptions give pages of 20, 20 and 5.
     */
    private void initEmotion() {
        int mMostMaxWidth = DisplayUtils.getScreenWidth(this);
        int mGridViewItemWidth = DisplayUtil.dpToPx(this, 8.0f);
        // Worked example: on a 1080 px wide screen where 8 dp is 24 px, spacing is (1080 - 24 * 8)
        // / 7 = 126 and the height below is 126 * 3 + 24 * 4 = 474.
        int mGridSpacingWidth = (mMostMaxWidth - mGridViewItemWidth * 8) / 7;
        int mGridListHeight = mGridSpacingWidth * 3 + mGridViewItemWidth * 4;

        List<GridView> emotionList = new ArrayList<>();
        List<String> emotions = new ArrayList<>();
        for (int i = 0; i < EmotionUtils.POST_EMOJI_DES.length; i++) {
            emotions.add(EmotionUtils.POST_EMOJI_DES[i]);
            if (emotions.size() == 20) {
                emotionList.add(createEmotionGridView(emotions, mMostMaxWidth, mGridViewItemWidth, mGridSpacingWidth, mGridListHeight));
                emotions = new ArrayList<>();
            }
        }
        // Adds the partial last page, if any, so no description is dropped when the count is not a
        // multiple of 20.
        if (emotions.size() > 0) {
            emotionList.add(createEmotionGridView(emotions, mMostMaxWidth, mGridViewItemWidth, mGridSpacingWidth, mGridListHeight));
        }
        emotionPagerGvAdapter = new EmotionPagerAdapter(emotionList);
        mViewPaperEmoji.setAdapter(emotionPagerGvAdapter);
        // The pager gets the same full-width size and computed height as each grid page.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mMostMaxWidth, mGridListHeight);
        mViewPaperEmoji.setLayoutParams(params);
    }

    /**
     * The value received as mGridPadding (the 8 dp size) becomes the grid's padding and both
     * spacings, while mGridSpacingWidth is handed to the cell adapter.
     */
    private GridView createEmotionGridView(List<String> emotions, int mGridWidth,
                                           int mGridPadding, int mGridSpacingWidth, int mGridListHeight) {
        GridView gv = new GridView(this);
        gv.setBackgroundColor(Color.rgb(233, 233, 233));
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(mGridPadding, mGridPadding, mGridPadding, mGridPadding);
        gv.setHorizontalSpacing(mGridPadding);   // 设置动态水平间隔
        gv.setVerticalSpacing(mGridPadding);   // 设置动态垂直间隔
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(mGridWidth, mGridListHeight);
        gv.setLayoutParams(params);
        // The adapter receives this page's descriptions and the spacing width for its cells.
        PostEmotionGvAdapter gridAdapter = new PostEmotionGvAdapter(SendThankPostActivity.this, emotions, mGridSpacingWidth);
        gv.setAdapter(gridAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Adapter adapter1 = adapterView.getAdapter();

                if (adapter1 instanceof PostEmotionGvAdapter) {
                    PostEmotionGvAdapter adapter = (PostEmotionGvAdapter) adapter1;
                    // The cell at the adapter's last position acts as a delete key and sends a DEL
                    // key press to the content field.
                    if (position == adapter.getCount() - 1) {
                        mEditTextContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        AnalyticsHelper.AnalyticsEvents.trackSendPostAddEmoji(SendThankPostActivity.this);
                        String emotion = adapter.getItem(position);
                        // Inserts the description text at the cursor; the content text watcher
                        // then re-renders it and checks the length limit.
                        int index = mEditTextContent.getSelectionStart();
                        Editable editable = mEditTextContent.getEditableText();
                        editable.insert(index, emotion);
                    }
                }
            }
        });
        return gv;
    }

    @ViewInject(R.id.vp_emoj)
    LinearLayout mLinearLayoutEmoji;
    /**
     * Always hides the panel if it is visible and restores resize mode; passing true also reopens
     * the keyboard on the content field. Nothing happens when the panel is not shown.
     */
    private void hideEmotionView(boolean show) {
        if (mLinearLayoutEmoji.isShown()) {
            if (show) {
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
     * The keyboard is hidden and the window switched to always-hidden with pan, so the panel takes
     * the keyboard's place without the layout resizing.
     */
    private void showEmotionView(boolean showKeyboard) {
        SystemUtils.hideSoftInput(mEditTextContent);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mLinearLayoutEmoji.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // initPicSelect clears the list first, so the picker's selection fully replaces
                // the earlier pictures and the sentinel is added again at the end.
                initPicSelect(data
                        .getStringArrayListExtra("select_result"));
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_PERMISSION_CODE) {
            // Only the granted case is handled; any other outcome falls to the empty callback and
            // nothing opens.
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    openSelectPic();
                }
            });
        }
    }

    /**
     * 显示发送状态
     *
     * @param state
     */
    public void showSendStatus(int state, String msg) {
        // Every state first hides the emoji panel, keyboard and input bar. State 0 hides the
        // overlay, 1 shows the spinner, 2 shows a failure for one second, and 3 shows success and
        // finishes the screen after one second.
        hideEmotionView(false);
        SystemUtils.hideSoftInput(mEditTextContent);
        mLinearLayoutEmoji.setVisibility(View.GONE);
        mLinearLayoutInput.setVisibility(View.GONE);
        // The overlay layout's button clickability is set to false whenever the overlay is hidden
        // and to true while it is showing.
        if (state == 0) {
            mRelativeLayoutStatus.setVisibility(View.GONE);
            mRelativeLayoutAll.setButtonClickable(false);
        } else {
            // Any state other than 0, including values other than 1, 2 or 3, shows the overlay.
            mRelativeLayoutAll.setButtonClickable(true);
            mRelativeLayoutStatus.setVisibility(View.VISIBLE);
            if (state == 1) {
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_waiting));
                Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.talk_send_center);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                mImageViewSendStatus.startAnimation(rotateAnimation);
                mTextViewSendStatus.setText(getString(R.string.most_campus_post_sending));
            } else if (state == 2) {
                // The spinner is stopped before the failure icon is set; a null or empty message
                // falls back to the default failure text.
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_fail));
                if (msg == null || msg.equals("")) {
                    mTextViewSendStatus.setText(getString(R.string.most_campus_post_failed));
                } else {
                    mTextViewSendStatus.setText(msg);
                }
                // After 1000 ms the overlay is hidden again so the user can edit and retry.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        mRelativeLayoutStatus.setVisibility(View.GONE);
                        mRelativeLayoutAll.setButtonClickable(false);
                    }
                };
                handler.postDelayed(runnable, 1000);
            } else if (state == 3) {
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_success));
                mTextViewSendStatus.setText(getString(R.string.most_campus_post_success));
                // After 1000 ms the screen finishes with the success overlay still showing.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    private void showNoticeDialog() {
        // The dialog is built once and reused; confirming closes the dialog and finishes,
        // continuing only closes the dialog.
        if (mNoticeDialog == null) {
            mNoticeDialog = new PromptDialog(this, "温馨提示", "你即将退出编辑，已输入内容将被清空，是否确认？", "确认退出", "继续编辑", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    AnalyticsHelper.AnalyticsEvents.trackSendPostSureCancelEdit(SendThankPostActivity.this);
                    mNoticeDialog.dismiss();
                    finish();
                }

                @Override
                public void cancel() {
                    AnalyticsHelper.AnalyticsEvents.trackSendPostCancelCancelEdit(SendThankPostActivity.this);
                    mNoticeDialog.dismiss();
                    return;
                }
            });
        }
        mNoticeDialog.show();
    }

    /**
     * 网络请求http
     */
    void sendPost() {
        // Rechecks the circle id since this also runs from the upload callback.
        if (TextUtils.isEmpty(mCircleId)) {
            return;
        }
        String userId = AccountManager.getUserId(this);
        // Sends the current title and content text as typed, the uploaded picture path (empty
        // without pictures), topic type 6, the teacher id and empty strings for the unused fields.
        AccountHttp.mstSendPostNew(userId, mCircleId, String.valueOf(mCircleType), mEditTextTitle.getText().toString(), mEditTextContent.getText().toString()
                , mFilePath, 0, 0, mTopicType, "", "", "", "", ""
                , "", mThankTeacherId, new ApiRequester.CallBack() {
                    @Override
                    public void onResult(boolean isSuccess, String statusCode, String json) {

                        // The verify call that shows no toast returns null when the response
                        // cannot be used, and in that case the callback stops here without
                        // changing the overlay.
                        ResultVerify.ResultBean mapperData = ResultVerify
                                .jsonVerifyNoToast(SendThankPostActivity.this, isSuccess,
                                        statusCode, json, SimpleMapper.class,
                                        R.string.sta_talk_error);
                        if (mapperData == null) return;

                        if (!mapperData.isSuccess) {
                            showSendStatus(2, mapperData.result);
                        } else {
                            AnalyticsHelper.AnalyticsEvents.trackVoteSendOK(SendThankPostActivity.this);
                            // Tells other subscribers that a post was sent, using the tag
                            // "SEND_POST_SUCCESS" with the value 0.
                            EventBus.getDefault().post(0, "SEND_POST_SUCCESS");
                            showSendStatus(3, null);
                        }
                    }
                });

    }

    /**
     * Compresses each picked picture on a background thread into a temp JPEG file, then uploads
     * all files in one request on the UI thread and sends the post with the returned path.
     */
    private void upNewFile(final ArrayList<String> path) {
        new AsyncTask<ArrayList<String>, Void, ArrayList<String>>() {

            @Override
            protected ArrayList<String> doInBackground(ArrayList<String>... params) {
                ArrayList<String> list = new ArrayList<>();
                // Stops at size - 1 to skip the trailing sentinel; an empty path aborts the whole
                // batch with null.
                for (int i = 0; i < params[0].size() - 1; i++) {
                    if (TextUtils.isEmpty(params[0].get(i))) {
                        return null;
                    }
                    // PictureUntil decodes the file using bounds of 800 and 480 dp converted to
                    // pixels on this device.
                    Bitmap bitmap = PictureUntil.getBitmap(params[0].get(i)
                            , PixelKit.dp2px(SendThankPostActivity.this, 800)
                            ,PixelKit.dp2px(SendThankPostActivity.this,480));
                    // Compresses with a limit argument of 1024; a null result counts as a failure
                    // for the whole batch.
                    byte[] img = PictureUntil.compressBitmap(bitmap, 1024);
                    // Failure is shown from the UI thread because this runs off it, and the null
                    // return then reaches onPostExecute as well.
                    if (img == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showSendStatus(2, null);
                            }
                        });
                        return null;
                    }

                    // Appends a random number from 0 to 99 to the timestamp, so two pictures
                    // written in the same millisecond usually get different names, as in
                    // upload_img_<millis>_42.jpg.
                    String imgName = String.format("upload_img_%s_%d.jpg", System.currentTimeMillis(),
                            new Random().nextInt(100));

                    // Writes the compressed bytes into the shared temp directory and keeps the
                    // file path for the upload.
                    File file = FileKit.byte2File(img,StorageDirs.tempDir.getDirectory("").getPath(),imgName);

                    list.add(file.getPath());
                }
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<String> strings) {
                // Runs on the UI thread with either the temp file paths or null from the
                // background step.
                if (strings == null) {
                    showSendStatus(2, null);
                } else {
                    // Uploads all temp files in one call with type 2; a verified response with a
                    // non-empty path triggers sendPost.
                    AccountHttp.mstUpMoreFile(strings, 2, new ApiRequester.CallBack() {
                        @Override
                        public void onResult(boolean isSuccess, String statusCode, String result) {
                            UpFileResponseJsonMapper bn = ResultVerify
                                    .jsonVerify(SendThankPostActivity.this, isSuccess,
                                            statusCode, result, UpFileResponseJsonMapper.class,
                                            R.string.sta_pic_error);
                            // A null mapper or an empty path both show the failure overlay, and
                            // mFilePath keeps its earlier value.
                            if (bn == null) {
                                showSendStatus(2, null);
                            } else if (!TextUtils.isEmpty(bn.data.path)) {
                                mFilePath = bn.data.path;
                                sendPost();
                            } else {
                                showSendStatus(2, null);
                            }
                        }
                    });
                }
            }
        }.execute(path);
    }

    /**
     * The back key shows the discard dialog when any field or picked picture exists, and otherwise
     * finishes directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mEditTextContent.getText().toString().length() > 0 || mArrayListPicPath.size() > 1||mEditTextTitle.getText().toString().length() > 0) {
                showNoticeDialog();
            } else {
                finish();
            }
            // The back key is consumed here whichever branch runs.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the multi-picker with the camera enabled, a limit of MAX_PIC_LENGTH and count mode 1.
     */
    public void openSelectPic() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", MAX_PIC_LENGTH);
        intent.putExtra("select_count_mode", 1);
        // Pre-selects the current pictures in the picker, copying the list and dropping the
        // sentinel from the copy only.
        if (mArrayListPicPath != null && mArrayListPicPath.size() > 1) {
            ArrayList<String> tempPaths = new ArrayList<>();
            tempPaths.addAll(mArrayListPicPath);
            tempPaths.remove(mArrayListPicPath.size() - 1);
            intent.putExtra("default_list", tempPaths);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Rebuilds the shared list from the given paths, or leaves it empty for null or an empty list,
     * and always ends it with the sentinel.
     */
    private void initPicSelect(ArrayList<String> paths) {
        if (mArrayListPicPath == null) {
            mArrayListPicPath = new ArrayList<>();
        } else {
            mArrayListPicPath.clear();
        }
        if (paths != null && paths.size() > 0) {
            mArrayListPicPath.addAll(paths);
        }
        mArrayListPicPath.add("POST_ADD_PIC");
    }

    // 触摸EditText滑动
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that exactly fits the visible area cannot scroll either way.
        if (scrollDifference == 0) {
            return false;
        }

        // Scrolls if already moved down or not yet at the bottom. For example, a layout height of
        // 600 in a 400 px view with 20 px padding top and bottom gives an extent of 360 and a
        // difference of 240, so scrollY 0 returns true because 0 < 239.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * The title is capped at 20 characters by a length filter. The content has no length filter;
     * its 1500 limit is enforced in the text watcher, and its only filter is the pattern filter.
     */
    private void initEditText() {
        mEditTextTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_THANK_POST_TITLE_LEN)});
        mEditTextTitle.setOnTouchListener(this);
        mEditTextContent.setOnTouchListener(this);
        // Setting this array replaces any filters from the layout on the content field.
        mEditTextContent.setFilters(new InputFilter[]{new InputFilter() {
            // Characters in these code ranges are rejected by the filter below.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
                // One match anywhere in the inserted text drops the whole insertion by returning
                // an empty string; null keeps the input unchanged.
                Matcher emojiMatcher = emoji.matcher(charSequence);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        }});

        // Re-renders the content with emotion formatting after each user edit and rolls the edit
        // back when it pushes the emotion length over 1500.
        mEditTextContent.addTextChangedListener(new TextWatcher() {
            // temp holds the text before the change; startP is the cursor position just after the
            // inserted text.
            String temp;
            int startP;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence.toString();
                // Skipped during the watcher's own setText so the user's cursor target is kept.
                // For example, inserting 3 characters at index 10 gives startP 13.
                if (!isFirst)
                    startP = i + i2;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Tells whether the edited text equals the text before the change.
            boolean isChange = false;

            @Override
            public void afterTextChanged(Editable editable) {
                // Ignores the change event caused by the watcher's own setText and clears the flag
                // for the next user edit.
                if (isFirst) {
                    isFirst = false;
                    return;
                }

                // Over the limit, the field is set back to the rendered pre-edit text and a toast
                // is shown.
                if (StringUtils.getPostEmotionTextLen(mEditTextContent) > MAX_THANK_POST_CONTENT_LEN) {
                    // When the text already equals the pre-edit text there is nothing to roll
                    // back, which also stops repeated resets.
                    if (mEditTextContent.getText().toString().equals(temp)) {
                        return;
                    }
                    // The flag is raised before setText so the nested callback returns at once.
                    isFirst = true;
                    mEditTextContent.setText(StringUtils.getPostEmotionContent(SendThankPostActivity.this,
                            mEditTextContent, temp));
                    ToastUtil.show(SendThankPostActivity.this, "帖子正文内容内容过长");
                } else {
                    // Text equal to the pre-edit text is left alone, so reformatting does not
                    // trigger another setText.
                    isChange = editable.toString().equals(temp);           //避免加入表情内容死循环
                    if (!isChange) {
                        isFirst = true;
                        mEditTextContent.setText(StringUtils.getPostEmotionContent(SendThankPostActivity.this,
                                mEditTextContent, editable.toString()));
                        // Puts the cursor back after the inserted text, since setText resets it.
                        mEditTextContent.setSelection(startP);
                    }

                }
            }
        });


    }

    /**
     * Always returns false, so the edit fields still get every touch event for focus, the cursor
     * and scrolling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (view.getId()) {
            case R.id.et_text_content:
                // While the content can scroll, the parent is told not to take over the gesture;
                // lifting the finger hands control back.
                if (canVerticalScroll(mEditTextContent)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // On release the input bar is shown for the content field, and the emoji panel, if
                // open, closes and the keyboard returns.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    mLinearLayoutInput.setVisibility(View.VISIBLE);
                    hideEmotionView(true);
                }
                break;
            case R.id.et_text_title:
                // For the title, release hides the input bar and closes the emoji panel the same
                // way.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mLinearLayoutInput.setVisibility(View.GONE);
                    hideEmotionView(true);
                }
                break;
        }
        return false;
    }

    /**
     * Fetches the subject list with teachers. The callback replaces the list contents, or leaves
     * them as they are when the grid adapter, the response or the list in it is missing.
     */
    protected void getSubjectTeacher() {
        AccountHttp.mstGetTeacherList(new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String result) {
                SubjectTeacherResponseJsonMapper bn = ResultVerify.jsonVerify(SendThankPostActivity.this
                        , isSuccess, statusCode, result, SubjectTeacherResponseJsonMapper.class, R.string.stpa_error);
                if (mAdapter == null) return;
                if (bn == null) return;
                if (bn.data.subjectTeachList == null) return;
                // The list is created on first success and cleared on later ones, so the subject
                // popup adapter, which holds this same list, sees the new entries.
                if (mArraySubjectTeacherEntity == null) {
                    mArraySubjectTeacherEntity = new ArrayList<>();
                }
                mArraySubjectTeacherEntity.clear();
                mArraySubjectTeacherEntity.addAll(bn.data.subjectTeachList);
            }
        });
    }

    /**
     * Shows a bottom popup of subject names, built once and reused. Tapping a row stores its index
     * and updates the subject label; nothing shows until the fetch has filled the list.
     */
    private void showSubjectPopWindow(View parent) {
        if (mArraySubjectTeacherEntity == null) return;
        if (mPopWindowSubject == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (mLayoutInflater == null) return;
            LinearLayout mViewPopwindow = (LinearLayout) mLayoutInflater.inflate(R.layout.popwindow_listview, null);
            ListView mListView = (ListView) mViewPopwindow.findViewById(R.id.listview);
            mPopWindowSubject = new CustomPopupWindow(mViewPopwindow, ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable is set together with outside touch so that tapping outside the
            // popup dismisses it.
            mPopWindowSubject.setBackgroundDrawable(new BitmapDrawable());
            mPopWindowSubject.setOutsideTouchable(true);
            mListView.setAdapter(new CommonAdapter<SubjectTeacherEntity>(this, mArraySubjectTeacherEntity
                    , R.layout.item_select_sex) {
                @Override
                public void convert(ViewHolder holder, SubjectTeacherEntity item) {
                    if (item == null) return;

                    holder.setText(R.id.tv_sex, item.subjectName);
                    holder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                }
            });
            // The row id is used as the list index, and the label is updated only when that index
            // is inside the list.
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSelectSubjectPosition = (int) id;
                    if (mSelectSubjectPosition < mArraySubjectTeacherEntity.size()) {
                        mTvSubject.setText(mArraySubjectTeacherEntity.get
                                (mSelectSubjectPosition).subjectName);
                    }
                    rotateImage(R.id.iv_subject_arrow, false);
                    mPopWindowSubject.dismiss();
                }
            });
        }
        // The dismiss listener is set again on each show so the arrow always rotates back, however
        // the popup is closed.
        mPopWindowSubject.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotateImage(R.id.iv_subject_arrow, false);
            }
        });
        // Focusable is set so the popup takes touches and key events while it is open.
        mPopWindowSubject.setFocusable(true);
        rotateImage(R.id.iv_subject_arrow, true);
        mPopWindowSubject.setAnimationStyle(R.style.DialogSlideAnim);
        // Always anchored at the bottom center of the root layout; the parent argument is not
        // used.
        mPopWindowSubject.showAtLocation(mRelativeLayoutAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows the teachers of the selected subject in a bottom popup and stores the tapped teacher's
     * id. The popup is dropped on every dismiss, so each opening builds it again.
     */
    private void showTeacherPopWindow(View parent) {
        // Returns silently when the data has not loaded, the index is out of range, or the subject
        // has no teacher list.
        if (mArraySubjectTeacherEntity == null || mArraySubjectTeacherEntity.size() == 0 ||
            mSelectSubjectPosition >= mArraySubjectTeacherEntity.size() ||
                    mArraySubjectTeacherEntity.get(mSelectSubjectPosition) == null
                            || mArraySubjectTeacherEntity.get(mSelectSubjectPosition).teacherInfoList == null) {
            return;
        }
        // Refills the shared teacher list from the selected subject before building the popup,
        // whose adapter holds this same list.
        if (mArrayTeacherEntity == null) {
            mArrayTeacherEntity = new ArrayList<>();
        }
        mArrayTeacherEntity.clear();
        mArrayTeacherEntity.addAll(mArraySubjectTeacherEntity.get(mSelectSubjectPosition).teacherInfoList);
        if (mPopWindowTeacher == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (mLayoutInflater == null) return;
            LinearLayout mViewPopwindow = (LinearLayout) mLayoutInflater.inflate(R.layout.popwindow_listview, null);
            ListView mListView = (ListView) mViewPopwindow.findViewById(R.id.listview);
            mPopWindowTeacher = new CustomPopupWindow(mViewPopwindow, ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopWindowTeacher.setBackgroundDrawable(new BitmapDrawable());
            mPopWindowTeacher.setOutsideTouchable(true);
            mListView.setAdapter(new CommonAdapter<TeacherEntity>(this, mArrayTeacherEntity
                    , R.layout.item_select_sex) {
                @Override
                public void convert(ViewHolder holder, TeacherEntity item) {
                    if (item == null) return;
                    holder.setText(R.id.tv_sex, item.name);
                    holder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                }
            });
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row id is used as the index into the teacher list to read the id, then
                    // the name for the label.
                    mThankTeacherId = mArrayTeacherEntity.get((int) id).id;
                    if ((int) id < mArrayTeacherEntity.size()) {
                        mTvTeacher.setText(mArrayTeacherEntity.get(
                                (int) id).name);
                    }
                    rotateImage(R.id.iv_teacher_arrow, false);
                    mPopWindowTeacher.dismiss();
                    // Dropping the reference makes the next opening build a fresh popup.
                    mPopWindowTeacher = null;
                }
            });
        }
        // Clearing the reference here covers closing by an outside tap or the back key as well.
        mPopWindowTeacher.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopWindowTeacher = null;
                rotateImage(R.id.iv_teacher_arrow, false);
            }
        });
        mPopWindowTeacher.setFocusable(true);
        rotateImage(R.id.iv_teacher_arrow, true);
        mPopWindowTeacher.setAnimationStyle(R.style.DialogSlideAnim);
        mPopWindowTeacher.showAtLocation(mRelativeLayoutAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Turns the given arrow 180 degrees around its center: 0 to 180 when opening, 180 to 0 when
     * closing. Ids other than the two arrows are ignored.
     */
    private void rotateImage(int viewId, boolean up) {
        RotateAnimation ra;
        if (up) {
            ra = new RotateAnimation(
                    0f,
                    180f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);

        } else {
            ra = new RotateAnimation(
                    180f,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);

        }
        // Runs for 200 ms and keeps the final angle after it ends, so the arrow stays flipped
        // while the popup is open.
        ra.setDuration(200);
        ra.setFillEnabled(true);
        ra.setFillAfter(true);

        switch (viewId) {
            case R.id.iv_subject_arrow:
                mImageViewSubjectArrow.startAnimation(ra);
                break;

            case R.id.iv_teacher_arrow:
                mImageViewTeacherArrow.startAnimation(ra);
                break;


        }
    }

}
