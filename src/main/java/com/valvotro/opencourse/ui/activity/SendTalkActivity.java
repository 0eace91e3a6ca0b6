/*
 * Screen for writing and publishing a short text post with at most one picture. Typed text is
 * capped by an emotion-aware length and re-set through StringUtils.getEmotionContent. An emoji
 * pager built from EmotionUtils.emojiMap inserts names at the cursor. Pictures come from a
 * selector activity or the camera, each gated by a permission check whose result returns through
 * onActivityResult. On send, a picture is shrunk and uploaded first, and the server path it
 * returns is stored in filePath before sendTalk posts the text. showSendStatus drives the status
 * overlay through the sending, failed and success states.
 */
package com.valvotro.opencourse.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.entity.UpFileResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.EmotionGvAdapter;
import com.valvotro.opencourse.mostcampus.EmotionPagerAdapter;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.mostcampus.PictureUntil;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.widget.InterceptRelativeLayout;
import com.valvotro.opencourse.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 发布说说
 */
public class SendTalkActivity extends NoCrashActivity {
    /**
     * Local paths of the chosen pictures, and the backing list of mAdapter, so every change must
     * be followed by notifyDataSetChanged. Sending only reads index 0, and adding is refused once
     * it holds one entry.
     */
    private ArrayList<String> mArrayListPicPath = new ArrayList<>();
    @ViewInject(R.id.et_text)
    private EditText mEditText;
    @ViewInject(R.id.gridview_pic)
    private GridView mGridViewPic;
    private CommonAdapter<String> mAdapter;
    @ViewInject(R.id.ll_input)
    private LinearLayout mLinearLayoutInput;
    @ViewInject(R.id.rl_send_status)
    private RelativeLayout mRelativeLayoutStatus;
    @ViewInject(R.id.iv_send_status)
    private ImageView mImageViewSendStatus;
    @ViewInject(R.id.tv_send_status)
    private TextView mTextViewSendStatus;
    @ViewInject(R.id.ll_picture_select)
    private LinearLayout mLinearLayoutSelectPic;
    @ViewInject(R.id.ll_add_pic)
    RelativeLayout mLinearLayoutAddPic;
    @ViewInject(R.id.rl_all)
    private InterceptRelativeLayout mRelativeLayoutAll;
    @ViewInject(R.id.vp_emoj)
    private LinearLayout mLinearLayoutEmoji;
    @ViewInject(R.id.viewpaper_emotion_dashboard)
    private ViewPager mViewPaperEmoji;
    private EmotionPagerAdapter emotionPagerGvAdapter;
    @ViewInject(R.id.im_emoj)
    ImageView mImageViewEmoji;

    /**
     * Request code for the camera capture started in photo(); onActivityResult matches it to add
     * the captured file.
     */
    private static final int TAKE_PICTURE = 0;
    /**
     * Server path of the uploaded picture, passed to sendTalk. It stays empty for a text-only post
     * and is only set by a successful upFile callback.
     */
    private String filePath = "";//返回给后台的路径
    private static final int MAX_INPUT_TALK_LEN = 150;  // 用户输入的最大字符数
    /**
     * Request code used by openSelectPic; its result carries the chosen paths under
     * "select_result".
     */
    private final int REQUEST_IMAGE = 3;// 发表图片
    /**
     * Request code for the system gallery pick started in doPickPhotoFromGallery.
     */
    private static final int PHOTO_PICTURE = 6;
    /**
     * Set by photo() to the file the camera should write, then read back when the capture result
     * arrives. The send branch overwrites it with the path of the compressed copy.
     */
    private String path = "";//拍照后，保存的本地路径
    private static final int REQUEST_PERMISSION_CODE = 1;//请求外部存储权限
    private static final int REQUEST_PERMISSION_CODE2 = 2;//请求相机权限

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_send_talk);
    }

    /**
     * initEmotion runs first so the emoji pager exists before any listener can show it. The rest
     * wires the edit box, the picture grid and the length-limiting watcher.
     */
    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initEmotion();
        // On finger-up, close the picture chooser and emoji panel and bring the input bar and
        // keyboard back. Returning false lets the EditText still handle the touch, for focus and
        // cursor placement.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    mLinearLayoutSelectPic.setVisibility(View.GONE);
                    mLinearLayoutInput.setVisibility(View.VISIBLE);
                    hideEmotionView(true);
                }
                return false;
            }
        });
        mAdapter = new CommonAdapter<String>(SendTalkActivity.this, mArrayListPicPath, R.layout.item_gridview_pic) {

            @Override
            public void convert(ViewHolder holder, final String item) {
                if (item == null) {
                    return;
                }
                ImageFacade.display((ImageView) holder.findView(R.id.im_pic),"file://"+item
                        , ImageOptions.gridIconPlainOptions);
                holder.setOnClickListener(R.id.im_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsEvents.trackSendPostRemovePic(SendTalkActivity.this);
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SendTalkActivity.this, ImagePagerActivity.class);
                if (mArrayListPicPath != null && mArrayListPicPath.size() > 0) {
                    ArrayList<String> listPath = new ArrayList<>();
                    for (int i = 0; i < mArrayListPicPath.size(); i++) {
                        listPath.add("file://" + mArrayListPicPath.get(i));
                    }
                    intent.putExtra("image_urls", listPath);
                    intent.putExtra("image_index", position);
                    intent.putExtra("image_operate_type", 2);
                    startActivity(intent);
                }
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            // Snapshot of the text taken just before each change, used to restore it when the
            // limit is exceeded or to detect a no-op change.
            String charSequence;
            //定义光标位置
            int nextPosition;
            // True when a change left the text identical to the snapshot, in which case no
            // re-render is needed.
            boolean isTrue = false;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The snapshot and cursor target are captured before the edit. Example: inserting
                // a 4-character name at offset 5 gives nextPosition 9. While isFirst is set, the
                // change comes from the watcher's own setText, so the target is kept.
                charSequence = s.toString();
                if (!isFirst) {
                    nextPosition = start + after;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText below fires this watcher again. isFirst is raised just before such a
                // call, so the nested callback lowers it and returns instead of recursing.
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                // Over the limit, the text is rolled back to the pre-edit snapshot. The equality
                // check stops the loop when the text is already that snapshot.
                if (StringUtils.getEmotionTextLen(mEditText) > MAX_INPUT_TALK_LEN) {
                    if (mEditText.getText().toString().equals(charSequence)) {
                        return;
                    }
                    isFirst = true;   //是否已经超出标志
                    mEditText.setText(StringUtils.getEmotionContent(SendTalkActivity.this,
                            mEditText, charSequence));
                    ToastUtil.showToast(SendTalkActivity.this, "你输入的字数已经超过了限制！");
                } else {
                    //当字符添加时，前缀之后的光标会后移
                    isTrue = s.toString().equals(charSequence);
                    // A real change is re-set through getEmotionContent, then the cursor is moved
                    // to where the edit ended, because setText would otherwise reset it.
                    if (!isTrue) {
                        isFirst = true;
                        mEditText.setText(StringUtils.getEmotionContent(SendTalkActivity.this,
                                mEditText, s.toString()));
                        mEditText.setSelection(nextPosition);
                    }
                }

            }
        });
    }


    @OnClick({R.id.im_emoj, R.id.tv_left, R.id.tv_send, R.id.tv_cancel, R.id.tv_take_picture
            , R.id.ll_add_pic, R.id.tv_select_picture})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                AnalyticsEvents.trackMostCampusSendTalkCancel(this);
                finish();
                break;
            case R.id.im_emoj:  // 点击表情按钮
                mLinearLayoutSelectPic.setVisibility(View.GONE);
                mLinearLayoutInput.setVisibility(View.VISIBLE);
                // Toggles the panel. Hiding it brings the keyboard back, and showing it hides the
                // keyboard.
                if (mLinearLayoutEmoji.isShown()) {//emotion view 是显示状态
                    hideEmotionView(true);
                } else {
                    showEmotionView(SystemUtils.isKeyBoardShow(this));
                }
                break;
            case R.id.tv_send:
                // The check uses the raw length, so text made only of spaces still passes.
                if (mEditText.getText().toString().length() < 1) {
                    ToastUtil.showToast(SendTalkActivity.this, "说说内容不能为空");
                    return;
                }
                if (Utils.getNetworkState(SendTalkActivity.this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.showToast(SendTalkActivity.this, "请检查网络设置");
                    return;
                }
                // The overlay starts in the sending state here. Every path below must later move
                // it to state 2 or 3.
                showSendStatus(1, null);
                // With a picture, only the first path is shrunk, saved under the name "uploadpic0"
                // and uploaded. break leaves the overlay spinning until the upload callback. A
                // null bitmap or empty saved path falls through to the failed state.
                if (mArrayListPicPath.size() > 0) {
                    if (!TextUtils.isEmpty(mArrayListPicPath.get(0))) {
                        Bitmap b = PictureUntil.getSmallBitmap(mArrayListPicPath.get(0));
                        if (b != null) {
                            path = PictureUntil.saveMyBitmap("uploadpic" + 0, b);
                            if (!TextUtils.isEmpty(path)) {
                                upFile(path);
                                break;
                            }
                        }
                    }
                    showSendStatus(2, null);
                } else {
                    // A text-only post goes straight to sendTalk with whatever filePath currently
                    // holds.
                    sendTalk();
                }
                break;
            case R.id.tv_cancel:
                mLinearLayoutSelectPic.setVisibility(View.GONE);
                break;
            case R.id.ll_add_pic:
                // One picture at most: a second add is refused until the current one is removed.
                if (mArrayListPicPath.size() == 1) {
                    // 目前只放开一张图片的上传
                    ToastUtil.showToast(SendTalkActivity.this, "“说说每次只能发表一张图片，请先去除已添加图片”");
                    return;
                }
                hideEmotionView(false);
                SystemUtils.hideSoftInput(mEditText);
                mLinearLayoutEmoji.setVisibility(View.GONE);
                mLinearLayoutInput.setVisibility(View.GONE);
                // If either storage permission is denied, PermissionActivity is launched with
                // REQUEST_PERMISSION_CODE. onActivityResult then opens the selector once it
                // reports the grant.
                if (PermissionNavigator.hasDeniedPermission(SendTalkActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionActivity.launch(this, new PermissionAction(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            .setPermissionDescribeMsg("学习宝需要打开存储权限查看相册图片").setGoSettingDescribeMsg("学习宝需要打开存储权限查看相册图片，请在设置—应用/程序管理中找到学习宝打开权限"), REQUEST_PERMISSION_CODE);
                } else {
                    openSelectPic();
                }
                break;
            case R.id.tv_take_picture:
                //拍照
                if (PermissionNavigator.hasDeniedPermission(SendTalkActivity.this, Manifest.permission.CAMERA)) {
                    PermissionActivity.launch(this, new PermissionAction(new String[]{Manifest.permission.CAMERA})
                            .setPermissionDescribeMsg("学习宝需要打开相机权限进行此操作").setGoSettingDescribeMsg("学习宝需要打开相机权限进行此操作，请在设置—应用/程序管理中找到学习宝打开权限"), REQUEST_PERMISSION_CODE2);
                } else {
                    photo();
                }

                mLinearLayoutSelectPic.setVisibility(View.GONE);
                break;
            case R.id.tv_select_picture:
                doPickPhotoFromGallery();
                mLinearLayoutSelectPic.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus subscriber for the "POST_PIC_DEL" tag that removes a picture by index. Positions
     * outside 0..size-1 are ignored, so a stale index cannot throw.
     */
    @Subscriber(tag = "POST_PIC_DEL")
    public void delPic(int pos) {
        if (mArrayListPicPath != null && pos < mArrayListPicPath.size() && pos >= 0) {
            mArrayListPicPath.remove(pos);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sizes and fills the emoji pager. Seven columns need eight margins: padding on both sides
     * plus six spacings. Example: width 1080 px and margin 24 px give iconSize (1080-192)/7 = 126
     * and height 126*3+24*4 = 474. That is three icon rows plus four margins.
     */
    private void initEmotion() {
        int scrrenWidth = DisplayUtils.getScreenWidth((Context) this);
        int margin = DisplayUtil.dpToPx(this, 8.0F);
        int iconSize = (scrrenWidth - margin * 8) / 7;
        int gvHeight = iconSize * 3 + margin * 4;

        List<GridView> viewList = new ArrayList<GridView>();
        List<String> children = new ArrayList<>();
        // 每页 20 个表情
        for (String e : EmotionUtils.emojiMap.keySet()) {
            children.add(e);
            if (children.size() == 20) {
                viewList.add(createEmotionGridView(children, scrrenWidth, margin, iconSize, gvHeight));
                // A fresh list is started instead of clearing, because the finished one now
                // belongs to that page's adapter.
                children = new ArrayList<>();
            }
        }
        if (children.size() > 0) {
            viewList.add(createEmotionGridView(children, scrrenWidth, margin, iconSize, gvHeight));
        }
        emotionPagerGvAdapter = new EmotionPagerAdapter(viewList);
        mViewPaperEmoji.setAdapter(emotionPagerGvAdapter);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(scrrenWidth, gvHeight);
        // The pager is fixed to screen width and the computed grid height so every page has the
        // same size.
        mViewPaperEmoji.setLayoutParams(llParams);
    }

    /**
     * Builds one emoji page, a 7-column grey grid whose adapter gets the page's names and the icon
     * size.
     */
    private GridView createEmotionGridView(List<String> children, int scrrenWidth, int margin, int iconSize, int gvHeight) {
        GridView gridView = new GridView(this);
        gridView.setBackgroundColor(Color.rgb(0xe9, 0xe9, 0xe9));
        gridView.setSelector(android.R.color.transparent);
        gridView.setNumColumns(7);
        gridView.setPadding(margin, margin, margin, margin);
        gridView.setHorizontalSpacing(margin);
        gridView.setVerticalSpacing(margin);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(scrrenWidth, gvHeight));
        EmotionGvAdapter gvAdapter = new EmotionGvAdapter(this, children, iconSize);
        gridView.setAdapter(gvAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmotionGvAdapter) {
                    EmotionGvAdapter gvAdapter = (EmotionGvAdapter) adapter;
                    // 最后一项是删除键
                    if (position == (gvAdapter.getCount() - 1)) {
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        String emotionName = gvAdapter.getItem(position);
                        int curosr = mEditText.getSelectionStart();
                        mEditText.getEditableText().insert(curosr, emotionName);
                    }
                }
            }
        });
        return gridView;
    }

    /**
     * Does nothing unless the panel is visible. Both branches hide it and restore ADJUST_RESIZE;
     * true also reopens the keyboard.
     */
    private void hideEmotionView(boolean showSoftInput) {
        if (mLinearLayoutEmoji.isShown()) {
            if (showSoftInput) {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                // 收起表情面板后，布局恢复随软键盘调整大小
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                SystemUtils.showKeyBoard(mEditText);
            } else {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    /**
     * Shared with the text watcher. It means the next text change comes from the watcher's own
     * setText and must be skipped once.
     */
    private boolean isFirst = false;

    private void showEmotionView(boolean showSoftInput) {
        // The keyboard is hidden before the mode switch. ALWAYS_HIDDEN with ADJUST_PAN lets the
        // panel take the keyboard's place without the layout resizing.
        SystemUtils.hideSoftInput(mEditText);
        // 显示表情面板时保持软键盘隐藏，布局平移而不调整大小
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );
        mLinearLayoutEmoji.setVisibility(View.VISIBLE);
    }

    public void photo() {
        // Re-checks the camera permission directly and returns silently if it is missing. This
        // path is also reached from the permission callback.
        int checkPermission = ActivityCompat.checkSelfPermission(SendTalkActivity.this, Manifest.permission.CAMERA);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is named from the current millisecond time. Its path is stored in the field
        // before launching, because the result intent is not used to locate the image.
        File file = FileStorage.getFile(FileStorage.getBasePath() + String.valueOf(System.currentTimeMillis()) + ".jpg");
        path = file.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, TAKE_PICTURE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and camera results both clear the list first, keeping at most the new picture or
        // pictures. The local path in the picker branch shadows the field.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                mArrayListPicPath.clear();
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                mArrayListPicPath.addAll(path);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == TAKE_PICTURE) {
            if (resultCode == RESULT_OK) {
                mArrayListPicPath.clear();
                mArrayListPicPath.add(path);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_PERMISSION_CODE) {
            // Permission results are routed through PermissionNavigator, and only a grant resumes
            // the action that asked for it.
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    openSelectPic();
                }
            });
        } else if (requestCode == REQUEST_PERMISSION_CODE2) {
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    photo();
                }
            });
        }
    }

    private void doPickPhotoFromGallery() {
        // If no app handles the pick intent, the exception is swallowed and the tap does nothing.
        try {
            // 打开相册选择图片
            final Intent intent = getPhotoPickIntent();
            startActivityForResult(intent, PHOTO_PICTURE);
        } catch (ActivityNotFoundException e) {
        }
    }


    /**
     * 从相册取图片
     */
    private Intent getPhotoPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setType("image/*");
        return intent;
    }

    /**
     * @param state   0 不显示，1 正在发送，2 发送失败，文字更换，3 发送成功
     * @param message 失败原因
     */
    private void showSendStatus(int state, String message) {
        // Every state first clears the emoji panel, keyboard, input bar and chooser so the overlay
        // stands alone. setButtonClickable(true) is applied only while the overlay is visible.
        hideEmotionView(false);
        SystemUtils.hideSoftInput(mEditText);
        mLinearLayoutEmoji.setVisibility(View.GONE);
        mLinearLayoutInput.setVisibility(View.GONE);
        mLinearLayoutSelectPic.setVisibility(View.GONE);
        if (state == 0) {
            mRelativeLayoutStatus.setVisibility(View.GONE);
            mRelativeLayoutAll.setButtonClickable(false);
        } else {
            mRelativeLayoutAll.setButtonClickable(true);
            mRelativeLayoutStatus.setVisibility(View.VISIBLE);
            if (state == 1) {
                mImageViewSendStatus.setBackgroundDrawable(
                        getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_waiting));
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.talk_send_center);
                animation.setInterpolator(new LinearInterpolator());
                mImageViewSendStatus.startAnimation(animation);
                mTextViewSendStatus.setText(getString(R.string.most_campus_sending));
            } else if (state == 2) {
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(
                        getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_fail));
                // A non-empty server message takes precedence over the default failure string.
                if (message != null && !message.equals("")) {
                    mTextViewSendStatus.setText(message);
                } else {
                    mTextViewSendStatus.setText(getString(R.string.most_campus_failed));
                }
                // After one second the failure overlay hides itself and the screen stays open, so
                // the user can retry.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mRelativeLayoutStatus.setVisibility(View.GONE);
                        mRelativeLayoutAll.setButtonClickable(false);
                    }
                }, 1000);
            } else if (state == 3) {
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(
                        getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_success));
                mTextViewSendStatus.setText(getString(R.string.most_campus_success));
                // Success is tracked, and the screen closes one second later so the success state
                // is briefly visible.
                AnalyticsEvents.trackMostCampusSendTalkSuccess(this);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        finish( );
                    }
                }, 1000);
            }
        }
    }

    /**
     * 上传图片
     *
     * @param filePath 本地图片路径
     */
    private void upFile(String filePath) {
        // Uploads the compressed picture with type 1. Only a successful response moves on to
        // sendTalk, so filePath is always set before the post request reads it.
        if (filePath == null) {
            Log.e("upfilePath", "== null");
            return;
        }
        AccountHttp.mstUpFile(filePath, 1, new H.CallBack() {

            @Override
            public void onResult(boolean success, String errorCode, String result) {
                // A null bean from jsonVerifyNoToast leaves the overlay as it is. Otherwise
                // failure shows the returned text in state 2.
                ResultVerify.ResultBean resultBean = ResultVerify.jsonVerifyNoToast(SendTalkActivity.this, success, errorCode, result, UpFileResponseJsonMapper.class, R.string.sta_pic_error);
                if (resultBean != null) {
                    if (!resultBean.isSuccess) {
                        showSendStatus(2, resultBean.result);
                    } else {
                        SendTalkActivity.this.filePath = ((UpFileResponseJsonMapper) resultBean.object).data.path;
                        sendTalk();
                    }
                }
            }

        });
    }

    /**
     * 发布说说接口
     */
    private void sendTalk() {
        // Posts the user id, uploaded path, a fixed "0" and the raw text. On success the
        // "SEND_TALK_SUCCESS" event carries 0 and is posted before the success state, which
        // finishes the screen.
        AccountHttp.mstSendTalk(
                AccountManager.getUserId(this),
                filePath, "0", mEditText.getText().toString(),
                new H.CallBack() {

                    @Override
                    public void onResult(boolean success, String errorCode, String result) {
                        ResultVerify.ResultBean resultBean = ResultVerify.jsonVerifyNoToast(SendTalkActivity.this, success, errorCode, result, SimpleMapper.class, R.string.sta_talk_error);
                        if (resultBean != null) {
                            if (!resultBean.isSuccess) {
                                showSendStatus(2, resultBean.result);
                            } else {
                                EventBus.getDefault().post(0, "SEND_TALK_SUCCESS");
                                showSendStatus(3, null);
                            }
                        }
                    }

                });
    }

    /**
     * Opens the selector limited to one picture with its camera entry shown. Any current picture
     * is passed as default_list, and the result returns under REQUEST_IMAGE.
     */
    private void openSelectPic() {
        Intent intent = new Intent(SendTalkActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        if (mArrayListPicPath != null && mArrayListPicPath.size() > 0) {
            intent.putExtra("default_list", mArrayListPicPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

}
