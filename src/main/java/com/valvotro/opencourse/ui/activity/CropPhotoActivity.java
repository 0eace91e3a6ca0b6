/*
 * Lets the user crop a photo and sets it as their avatar. initViews decodes the image at the path
 * passed in the Intent, scaled to the screen, and gives it to ClipImageLayout. Tapping tv_use
 * clips and saves the bitmap, uploads the file, then sends the returned server path to
 * setUserClassInfo. showSendStatus switches a status overlay between waiting, failed and success.
 * Failure hides the overlay after a second; success updates the cached user, posts an event and
 * closes the screen after a second.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.entity.UpFileResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.PictureUntil;
import com.valvotro.opencourse.ui.widget.InterceptRelativeLayout;
import com.valvotro.opencourse.ui.widget.photoCrop.ClipImageLayout;

import org.simple.eventbus.EventBus;

/**
 * 裁剪页面.
 */
public class CropPhotoActivity extends NoCrashActivity {
    @ViewInject(R.id.id_clipImageLayout)
    private ClipImageLayout mClipImageLayout;
    @ViewInject(R.id.iv_send_status)
    private ImageView mImageViewSendStatus;
    @ViewInject(R.id.tv_send_status)
    private TextView mTextViewSendStatus;
    @ViewInject(R.id.send_post_common_status)
    private RelativeLayout mRelativeLayoutStatus;
    /**
     * Root layout whose setButtonClickable flag is switched by showSendStatus while the status
     * overlay is shown.
     */
    @ViewInject(R.id.rl_all)
    private InterceptRelativeLayout mRelativeLayoutAll;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_crop_photo);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getTintManager().setTintResource(R.color.black);
        String upFilePath = getIntent().getStringExtra("MEMBER_CROP_PHOTO");
        // An empty path only raises a toast. Setup is stopped by the null-bitmap check below, not
        // here.
        if (TextUtils.isEmpty(upFilePath)) {
            ToastUtil.show(this, "图片地址错误");
        }
        int clipWidth = DisplayUtils.getScreenWidth((Context) this);
        // Decodes at most about screen width by screen width plus 100 pixels. On a 1080-wide
        // screen that is 1080 by 1180.
        Bitmap bitmap = PictureUntil.getSmallBitmap(upFilePath, clipWidth, clipWidth + 100);
        if (bitmap == null) {
            ToastUtil.show(this, "图片解析错误");
            return;
        }
        mClipImageLayout.setBitmap(bitmap);
    }

    @OnClick({R.id.tv_back, R.id.tv_use})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_back:
                AnalyticsEvents.trackEditCancelClick(CropPhotoActivity.this);
                finish();
                break;
            case R.id.tv_use:
                AnalyticsEvents.trackEditUploadClick(CropPhotoActivity.this);
                // Nothing happens if clipping or saving fails. Otherwise the waiting overlay is
                // shown before the upload starts.
                Bitmap bitmap = mClipImageLayout.clip();
                if (bitmap != null) {
                    //变成小文件上传
                    String fileName = "memberPic";
                    String upFilePath = PictureUntil.saveMyBitmap(fileName, bitmap);
                    if (!TextUtils.isEmpty(upFilePath)) {
                        showSendStatus(1);
                        upFile(upFilePath);
                    }
                }
                break;
        }
    }

    private void upFile(final String upFilePath) {
        if (upFilePath == null) {
            Log.e("upFilePath", "== null");
            return;
        }
        AccountHttp.mstUpFile(upFilePath, 0, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String result) {
                UpFileResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(CropPhotoActivity.this, isSuccess, statusCode, result,
                        UpFileResponseJsonMapper.class, R.string.str_set_profilepicture_failure);
                if (jsonMapper == null) {
                    showSendStatus(2);
                    return;
                }
                // The server path from the upload, not the local file path, is what gets stored as
                // the avatar.
                String path = jsonMapper.getData().path;
                setUserClassInfo(path);
            }
        });
    }

    private void setUserClassInfo(final String path) {
        // Only the avatar slot carries a value; every other profile argument is an empty string.
        AccountHttp.setUserClassInfo(AccountManager.getUserId(this), "", "", "", "", "", "", "", "", "", path, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String result) {
                SimpleMapper jsonMapper = ResultVerify.jsonVerifyNoData(CropPhotoActivity.this, isSuccess, statusCode, result,
                        SimpleMapper.class, R.string.str_set_profilepicture_failure);
                if (jsonMapper == null) {
                    showSendStatus(2);
                    return;
                }
                AnalyticsEvents.trackAvatarUploadOK(CropPhotoActivity.this);

                // The in-memory user is updated only after the server accepts the change, and only
                // when a user is loaded.
                if (UserState.currentUser != null) {
                    UserState.currentUser.avatarUrl = path;
                }
                showSendStatus(3);
            }
        });
    }

    /**
     * 图片发送状态显示
     */
    private void showSendStatus(int status) {

        // 0 hides the overlay, 1 shows a spinning waiting icon, 2 shows failure, 3 shows success.
        // Any non-zero value shows the overlay first.
        if (status == 0) {
            mRelativeLayoutStatus.setVisibility(View.GONE);
            mRelativeLayoutAll.setButtonClickable(false);
        } else {
            mRelativeLayoutAll.setButtonClickable(true);
            mRelativeLayoutStatus.setVisibility(View.VISIBLE);
            if (status == 1) {//开始
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_waiting));
                //设置动画
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.talk_send_center);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                mImageViewSendStatus.startAnimation(animation);
                mTextViewSendStatus.setText(getString(R.string.str_photo_sending));
            } else if (status == 2) {//失败
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_fail));
                mTextViewSendStatus.setText(getString(R.string.str_photo_failed));
                // Hides the overlay 1000 ms after a failure so the user can tap "use" again.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRelativeLayoutStatus.setVisibility(View.GONE);
                        mRelativeLayoutAll.setButtonClickable(false);
                    }
                }, 1000);
            } else if (status == 3) {//成功
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_success));
                mTextViewSendStatus.setText(getString(R.string.str_photo_success));
                //头像更新成功
                EventBus.getDefault().post(0, "PERSONAL_INFO_CHANGE");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();

                    }
                }, 1000);
            }
        }
    }

}
