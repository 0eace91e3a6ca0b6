/*
 * Photo capture screen routed at /main/takePhoto. A confirmed single tap on the capture area takes
 * a JPEG, and a background task turns it upright, mirrors front-camera shots, crops it to the
 * on-screen photo frame and saves it to a temporary file. When that file exists, the image editor
 * opens with the temp path as input and the caller's "path" extra as output. On return the temp
 * file is deleted in the background. An accepted edit is passed back as this activity's result,
 * while a cancel restarts the preview.
 */
package com.syverex.la.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.camera.edit.IMGEditActivity;
import com.syverex.la.camera.edit.core.util.ImageSaver;
import com.syverex.la.framework.http.Result;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.TaskFacade;
import com.valvotro.opencourse.R;

@Route(path = "/main/takePhoto")
public class TakePhotoActivity extends CameraRecorderBaseActivity {

  /**
   * Final output path, read lazily from the "path" extra.
   */
  private String imagePath;
  /**
   * Frame view that marks the region of the preview kept in the saved photo.
   */
  View photoFrame;

  GestureDetector gestureDetector;

  @Override public void bindView(View view) {
    super.bindView(view);
    photoFrame = findViewById(R.id.photo_frame);
  }

  @Override protected boolean onCaptureTouch(MotionEvent event) {

    // The detector is built on the first touch and reused. Single-tap confirmation waits out the
    // double-tap window before capturing, and long presses do nothing.
    if (gestureDetector == null) {
      gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
        @Override public boolean onSingleTapConfirmed(MotionEvent e) {
          capturePicture();
          return super.onSingleTapUp(e);
        }

        @Override public void onLongPress(MotionEvent e) {
        }
      });
    }
    // The detector's answer is returned to the base class as whether the touch was handled.
    boolean retVal = gestureDetector.onTouchEvent(event);
    switch (event.getAction()) {
    }
    return retVal;
  }

  private void capturePicture() {
    if (camera == null) {
      return;
    }
    try {
      applyFlashMode();
      // Only the JPEG callback is given. The camera is released as soon as the save task is
      // queued, not when it finishes, since the task already holds the data array.
      camera.takePicture(null, null, new Camera.PictureCallback() {
        @Override public void onPictureTaken(byte[] data, Camera camera) {
          saveCapturedPhoto(data);
          releaseCamera();
        }
      });
    } catch (Exception e) {
      // Failures from flash setup or takePicture are logged, and the tap then has no effect.
      CameraLogHolder.LOG.logThrowable(e);
    }
  }

  private String getImagePath() {
    if (TextUtils.isEmpty(imagePath)) {
      imagePath = getIntent().getStringExtra("path");
    }
    return imagePath;
  }

  /**
   * Creates the temp file path once and keeps it in currentFileName, so the save, the editor
   * intent and the later delete all use the same file.
   */
  private String getEditPath() {
    if (TextUtils.isEmpty(currentFileName)) {
      currentFileName = FileStorage.createTempFile().getPath();
    }
    return currentFileName;
  }

  private void saveCapturedPhoto(final byte[] data) {
    // Plays the shutter sound before the image work is queued.
    initFocusIndicator();
    BaseProgressCallback call = new BaseProgressCallback() {
      @Override public Object onBackground() {
        return buildResult();
      }

      public HttpResponse3 buildResult() {

        Bitmap captureBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Landscape JPEGs are rotated 90 degrees clockwise to portrait, so 1920x1080 becomes
        // 1080x1920; portrait or square data is left as is.
        if (captureBitmap.getHeight() < captureBitmap.getWidth()) {
          Matrix matrix = new Matrix();
          matrix.postRotate(90);
          captureBitmap = Bitmap.createBitmap(captureBitmap, 0, 0, captureBitmap.getWidth(),
              captureBitmap.getHeight(), matrix, true);
        }
        try {
          // Front camera images are flipped horizontally so they match the mirrored preview.
          if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1);
            captureBitmap =
                Bitmap.createBitmap(captureBitmap, 0, 0, captureBitmap.getWidth(),
                    captureBitmap.getHeight(), matrix, true);
          }
          // Crops to the photo frame area, scaled from preview pixels to bitmap pixels.
          Rect outputRect = calculateFrameRect(captureBitmap.getWidth(), captureBitmap.getHeight());
          captureBitmap =
              Bitmap.createBitmap(captureBitmap, outputRect.left, outputRect.top,
                  outputRect.right - outputRect.left, outputRect.bottom - outputRect.top);
        } catch (Exception e) {
          // A failed mirror or crop is logged, and the bitmap as processed so far is still saved.
          CameraLogHolder.LOG.logThrowable(e);
        }
        ImageSaver.saveBitmap(captureBitmap, getEditPath());
        return Result.success(null);
      }

      // The editor opens only if the save left a file at the temp path.
      @Override public void onSuccess(HttpResponse3 data) {
        super.onSuccess(data);
        if (FileStorage.isFileExists(getEditPath())) {
          openImageEditor();
        }
      }
    };
    TaskFacade.request("cameraTakePicture", groupName(), call, call);
  }

  /**
   * Scales the frame view's position and size by bitmap size over preview size on each axis.
   * Example: a 1080x1920 bitmap over a 540x960 preview gives a rate of 2, so a 500x500 frame at
   * (20, 100) becomes Rect(40, 200, 1040, 1200).
   */
  private Rect calculateFrameRect(int width, int height) {
    Rect outputRect = new Rect();
    float rateW = (float) width / (float) previewView.getMeasuredWidth();
    float rateH = (float) height / (float) previewView.getMeasuredHeight();
    outputRect.left = (int) (photoFrame.getX() * rateW);
    outputRect.top = (int) (photoFrame.getY() * rateH);
    outputRect.right = (int) ((photoFrame.getMeasuredWidth() + photoFrame.getX()) * rateW);
    outputRect.bottom = (int) ((photoFrame.getMeasuredHeight() + photoFrame.getY()) * rateH);
    return outputRect;
  }

  private void openImageEditor() {
    if (optionPanel != null) {
      optionPanel.setVisibility(View.GONE);
    }

    if (switchCameraButton != null) {
      switchCameraButton.setVisibility(View.GONE);
    }

    // Request code 1 is the one onActivityResult matches. The editor reads from the temp path and
    // saves to the caller's path.
    Intent editIntent = new Intent(this, IMGEditActivity.class);
    editIntent.putExtra("EXTRA_IMAGE_PATH", getEditPath());
    editIntent.putExtra("IMAGE_SAVE_PATH", getImagePath());
    startActivityForResult(editIntent, 1);
    // Zero resources turn off the transition animation.
    overridePendingTransition(0, 0);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      BaseProgressCallback call = new BaseProgressCallback() {
        @Override public Object onBackground() {
          return buildResult();
        }

        public HttpResponse3 buildResult() {
          // The temp file is deleted whatever the editor returned.
          FileStorage.deleteFile(getEditPath());
          return Result.success(null);
        }
      };

      TaskFacade.request("cameraDelFile", groupName(), call, call);
      if (resultCode == Activity.RESULT_OK) {
        // The editor's result intent is passed unchanged to this screen's caller.
        setResult(Activity.RESULT_OK, data);
        finish();
      } else {
        // On cancel the preview is started again so another photo can be taken.
        startPreview();
      }
    }
  }

  // Plays the shutter sound unless the notification volume is muted.
  public void initFocusIndicator() {
    try {
      AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
      // A missing audio service counts as muted.
      int volume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) : 0;
      if (volume != 0) {
        if (mediaPlayer == null) {
          // The player is created on first use and reused for later shots; if creation yields
          // null, the sound is simply skipped.
          mediaPlayer = MediaPlayer.create(this, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"));
        }
        if (mediaPlayer != null) {
          mediaPlayer.start();
        }
      }
    } catch (Exception e) {
    }
  }

  @Override public int getRootLayoutId() {
    return R.layout.activity_take_photo;
  }

  @Override public void onError(MediaRecorder mr, int what, int extra) {

  }

  @Override public void onInfo(MediaRecorder mr, int what, int extra) {

  }
}
