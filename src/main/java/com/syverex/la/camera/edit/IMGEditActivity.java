/*
 * Lets the user crop and rotate an image named by an intent extra, then saves the result, uploads
 * it, and hands its download URL back to the caller. bindView decodes the bitmap on a background
 * task and, once it is on the canvas, switches to CLIP mode. Clicks then drive clipping, rotation,
 * reset and mode changes. The confirm button starts a second task that saves the canvas bitmap,
 * uploads the file, requests a download URL and finishes with RESULT_OK. canvasView, the lazily
 * built upload dialog and its spinning animator are shared across these steps.
 */
package com.syverex.la.camera.edit;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.camera.edit.core.IMGMode;
import com.syverex.la.camera.edit.core.IMGView;
import com.syverex.la.camera.edit.core.util.ImageSaver;
import com.syverex.la.framework.callback.LoadingCompatProgressDialogCallback;
import com.syverex.la.framework.http.Result;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.image.util.ImageDrawableUtil;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.oss.OssEntity;
import com.syverex.la.oss.OssFileManager;
import com.valvotro.opencourse.R;

import java.io.File;

import la.syverex.ui.dialog.GravityDialog;

public class IMGEditActivity extends MstNewBaseViewActivity implements View.OnClickListener {

    /**
     * Editing surface: holds the bitmap and the current IMGMode, and produces the edited bitmap
     * through saveBitmap during upload.
     */
    private IMGView canvasView;
    /**
     * Child 0 holds the clip controls and child 1 the controls for every other mode;
     * updateSwitcherState picks between them.
     */
    private ViewSwitcher opSwitcher;
    /**
     * Built once on first upload and reused on later uploads.
     */
    private Dialog uploadDialog;
    /**
     * Started when the dialog is first built and repeats forever, so onDestroy must cancel it.
     */
    private ObjectAnimator rotateAnimator;
    private OssFileManager ossUploader = new OssFileManager();

    @Override
    public int getRootLayoutId() {
        return R.layout.image_edit_activity;
    }

    @Override
    protected boolean needTint() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Puts the window in fullscreen before the base onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        // Must run before the task is queued, because onSuccess writes into canvasView.
        initViews();
        LoadingCompatProgressDialogCallback<HttpResponse3<Bitmap>> callback = new LoadingCompatProgressDialogCallback<HttpResponse3<Bitmap>>() {
            @Override
            public HttpResponse3<Bitmap> onBackground() {
                return decodeImage();
            }

            @Override
            public void onSuccess(HttpResponse3<Bitmap> data) {
                Bitmap bitmap = data.data();
                // If the background decode gave nothing usable, decodes once more here on the
                // result callback with the same 1920 by 1080 bounds.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = ImageDrawableUtil.decodeBitmap(getImagePath(), 1920, 1080);
                }

                if (bitmap != null && !bitmap.isRecycled()) {
                    canvasView.setImageBitmap(bitmap);
                    // CLIP mode is entered 150 ms after the bitmap is set rather than in the same
                    // step.
                    canvasView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canvasView.setMode(IMGMode.CLIP);
                        }
                    }, 150);
                } else {
                    // Neither decode yielded a usable bitmap, so the screen closes without setting
                    // a result.
                    finish();
                }
                super.onSuccess(data);
            }

            public HttpResponse3<Bitmap> decodeImage() {
                return Result.success(ImageDrawableUtil.decodeBitmap(getImagePath(), 1920, 1080));
            }

        };

        // The same object serves as both the background work and the result callback.
        TaskFacade.request("decodeBitmap", groupName(), callback, callback);

    }

    private void initViews() {
        canvasView = (IMGView) findViewById(R.id.image_canvas);
        opSwitcher = (ViewSwitcher) findViewById(R.id.vs_op);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Either cancel control closes the screen without setting a result.
        if (id == R.id.ib_clip_cancel || id == R.id.clip_cancel) {
            finish();
        } else if (id == R.id.ib_clip_done) {
            // After the clip is applied, the mode drops to NONE 100 ms later, and the switcher
            // then shows child 1.
            canvasView.doClip();
            canvasView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    canvasView.setMode(IMGMode.NONE);
                    updateSwitcherState();
                }
            }, 100);
        } else if (id == R.id.tv_clip_reset) {
            canvasView.resetClip();
        } else if (id == R.id.ib_clip_rotate) {
            canvasView.doRotate();
        } else if (id == R.id.confirm_btn) {
            uploadImage();
        } else if (id == R.id.clip_img) {
            // Re-entering CLIP brings back child 0, the clip controls.
            canvasView.setMode(IMGMode.CLIP);
            updateSwitcherState();
        }
    }

    private void updateSwitcherState() {
        if (canvasView.getMode() == IMGMode.CLIP) {
            opSwitcher.setDisplayedChild(0);
        } else {
            opSwitcher.setDisplayedChild(1);
        }
    }

    private String getImagePath() {
        // Returns null when the launching intent has no such extra.
        return getIntent().getStringExtra("EXTRA_IMAGE_PATH");
    }

    public void uploadImage() {
        LoadingCompatProgressDialogCallback<HttpResponse3<OssEntity>> callback = new LoadingCompatProgressDialogCallback<HttpResponse3<OssEntity>>() {
            @Override
            public HttpResponse3<OssEntity> onBackground() {
                // Resolves to the anonymous class's own uploadImage below, not to the activity's
                // method, so it does not recurse into a new task.
                return uploadImage();
            }

            @Override
            public void onBeforeCall(AboveAction object) {
                super.onBeforeCall(object);
                // The spinner dialog appears before the task runs and is dismissed in onAfterCall.
                showUploadDialog();
            }

            @Override
            public void onAfterCall() {
                super.onAfterCall();
                dismissUploadDialog();
            }

            protected HttpResponse3<OssEntity> uploadImage() {
                String path = getIntent().getStringExtra("IMAGE_SAVE_PATH");
                // With no save path set, nothing is saved or uploaded and null comes back.
                if (TextUtils.isEmpty(path)) {
                    return null;
                }
                // Called from the background task, so the canvas is read off the UI thread.
                Bitmap bitmap = canvasView.saveBitmap();

                if (bitmap != null) {
                    ImageSaver.saveBitmap(bitmap, path);
                    File f = new File(path);
                    String bucketName = "homework";
                    String uploadType = "subjective-answer";
                    // Bucket "homework" and type "subjective-answer" are reused for the
                    // download-URL request. A null or unsuccessful upload response is returned as
                    // is.
                    HttpResponse3<OssEntity> resp = ossUploader.uploadFile(f, bucketName, uploadType);
                    if (resp == null || !resp.success()) {
                        return resp;
                    }

                    // If the upload carried no entity, the key falls back to an empty string
                    // before the URL request.
                    String ossKey = (resp.data() != null && resp.data() instanceof OssEntity) ? resp.data().getOssKey() : "";
                    return ossUploader.requestDownloadUrl(bucketName, uploadType, ossKey);
                }
                return null;
            }

            @Override
            public void onSuccess(HttpResponse3<OssEntity> data) {
                // Counts as success only when the response carries an OssEntity. Its URL goes into
                // the launching intent under "url" and is returned with RESULT_OK.
                if (data != null && data.data() != null && data.data() instanceof OssEntity) {
                    showUploadResult(true);
                    Intent intent = getIntent().putExtra("url", data.data().getUrl());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showUploadResult(false);
                }
            }

            @Override
            public void onFailure(@NonNull HttpResponse3<OssEntity> data) {
                super.onFailure(data);
                showUploadResult(false);
            }
        };
        TaskFacade.request("IMGEditDone", groupName(), callback, callback);
    }

    private void showUploadDialog() {
        // Inflates the view, starts the rotation and builds the dialog only on the first call.
        if (uploadDialog == null) {
            View toastView = getLayoutInflater().inflate(R.layout.toast_upload_view, null);
            ImageView icon = (ImageView) toastView.findViewById(R.id.icon);
            TextView message = (TextView) toastView.findViewById(R.id.message);
            message.setText(R.string.upload_image);
            // 执行动画
            rotateAnimator = ObjectAnimator.ofFloat(icon, "rotation", 0.0f, 360.0f);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE); //设置动画重复次数
            rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            rotateAnimator.setDuration(2000);//设置动画时间
            rotateAnimator.start(); //动画开始

            uploadDialog = new GravityDialog(this, toastView, Gravity.CENTER, R.anim.ad_dialog_anim_in, 0.6f,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    false, false);
        }
        // Guards against showing the same dialog twice when uploads repeat.
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the infinite rotation and drops its listeners when the activity is destroyed.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator.removeAllListeners();
            rotateAnimator = null;
        }
        super.onDestroy();
    }

    private void dismissUploadDialog() {
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
    }

    private void showUploadResult(boolean isSuccess) {
        // Inflates a fresh result view on each call, with a check or a cross icon and a matching
        // message.
        View toastView = getLayoutInflater().inflate(R.layout.toast_upload_result_view, null);
        TextView message = (TextView) toastView.findViewById(R.id.message);
        message.setText(getString(isSuccess ? R.string.upload_success : R.string.upload_failed));
        ImageView image = (ImageView)toastView.findViewById(R.id.icon);
        image.setImageResource(isSuccess ? R.drawable.right : R.drawable.cross);

        // The text passed here is empty because setView replaces the toast's content. It uses the
        // application context.
        Toast toast = Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected boolean supportDagger() {
        return false;
    }

    @Override
    protected boolean supportButterknife() {
        return false;
    }
}
