/*
 * Abstract base for camera capture screens built on the legacy android.hardware.Camera API.
 * bindView wires the views and registers for surface callbacks. surfaceCreated opens the camera,
 * starts the preview on the VideoView surface and only then attaches the capture, switch, flash
 * and preview-touch listeners. startPreview, used on restart and camera switch, releases the
 * camera and reopens it under a lock. Touches on the preview drive tap-to-focus and pinch zoom,
 * and subclasses handle the capture button in onCaptureTouch. The camera, surface holder, chosen
 * sizes and aspect ratio are shared fields that persist across reopenings.
 */
package com.syverex.la.camera;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.kernal.permission.PermissionSettingsNavigator;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

import la.syverex.ui.dialog.MessageDialogFragment;

/**
 * @description 相机预览界面
 */
public abstract class CameraRecorderBaseActivity extends MstNewBaseViewActivity
        implements MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener, SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener
        , ZoomProgressButton.ProgressListener, MessageDialogFragment.ButtonClickListener {
    public static final String TAG = "CameraRecorderBaseActivity";
    protected VideoView previewView;
    protected ImageView focusIndicator;
    protected Camera camera;
    protected SurfaceHolder surfaceHolder;
    protected View optionPanel;
    protected ImageView switchCameraButton;
    protected ImageView flashButton;
    protected ImageView backButton;
    protected ZoomProgressButton captureButton;


    protected Chronometer recordTimer;

    protected MediaRecorder mediaRecorder;
    protected String currentFileName;
    protected String currentMediaPath;

    protected MediaPlayer mediaPlayer;
    protected Animation focusAnimation;


    protected TextView touchHintText;

    /**
     * Starts at 0 and is filled from the view's measured height/width on the first open. When no
     * picture size equals the preview size, it is overwritten with the preview's width/height, and
     * that value is reused by later opens.
     */
    private float aspectRatio; // height / width of the preview view

    /**
     * The facing constant itself is passed to Camera.open as the camera id; switchCamera toggles
     * it between back and front.
     */
    protected int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Changes only the button state and the value read by applyFlashMode.
     */
    protected boolean flashOn = false;



    protected Camera.Size previewSize;
    protected Camera.Size pictureSize;
    protected Camera.Size videoSize;

    /**
     * startPreview resets this field, the media path and the file name on every restart of the
     * preview.
     */
    protected long recordedTime = 0;
    protected boolean recording = false;
    /**
     * Stays -1 until openCamera reads the preview frame rate, and keeps -1 if that read fails.
     */
    protected int frameRate = -1;

    protected ViewGroup previewContainer;
    protected int zoomLevel = 0;
    /**
     * Enabled in onResume and disabled in onPause, so it receives no events while the activity is
     * in the background.
     */
    protected OrientationListener orientationListener;

    /**
     * Finger spacing recorded at the previous pinch event; it is reset each time another finger
     * touches down.
     */
    private float pinchDistance = 1.0f;
    /**
     * The same tag is used to show and to dismiss the error dialog, so dismissByTag finds the
     * dialog that showCameraError added.
     */
    private String openErrorDialogTag = "DIALOG_TAG_CAMERA_OPEN_ERROR";
    /**
     * The error dialog and its log entry appear only for failures before the first successful
     * open; later failures just make openCamera return false.
     */
    private boolean firstOpen = true;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        //窗口全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
    }

    @Override
    protected boolean needTint() {
        return false;
    }

    @Override
    protected boolean supportButterknife() {
        return false;
    }

    @Override
    protected boolean supportDagger() {
        return false;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        switchCameraButton = (ImageView) findViewById(R.id.button_ChangeCamera);
        flashButton = (ImageView) findViewById(R.id.button_flash_lamp);
        backButton = (ImageView) findViewById(R.id.img_back);
        touchHintText = (TextView) findViewById(R.id.txt_touch_shoot);
        previewView = (VideoView) findViewById(R.id.mVideoView);
        captureButton = (ZoomProgressButton) findViewById(R.id.button_capture);
        previewContainer = (ViewGroup) findViewById(R.id.container);
        recordTimer = (Chronometer) findViewById(R.id.record_timer);
        optionPanel = findViewById(R.id.opt_panel);

        if (touchHintText != null) {
            // Fades the hint from opaque to fully transparent over 5 seconds. The view keeps its
            // place in the layout.
            ObjectAnimator.ofFloat(touchHintText, "alpha", 1.0f, 0f).setDuration(5000).start();
        }

        backButton.setOnClickListener(this);

        // Must run after previewContainer is bound, because the focus indicator is added to that
        // container.
        initFocusIndicator();
        surfaceHolder = previewView.getHolder();
        surfaceHolder.addCallback(this);
        // Push buffers are the surface type the camera preview needs on older Android versions;
        // newer versions ignore the setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        orientationListener = new OrientationListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the stopped state reopens the camera and puts the controls back into
        // preview mode.
        startPreview();
    }

    /**
     * 获取ROOT LAYOUT
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationListener.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationListener.disable();
    }

    /**
     * The indicator starts invisible and is placed later by processFocus through its margins. The
     * animation listener hides it again at the end of each focus animation.
     */
    private void initFocusIndicator() {
        focusIndicator = new ImageView(this);
        focusIndicator.setVisibility(View.INVISIBLE);
        focusIndicator.setImageResource(R.drawable.icon_camera_focus);
        previewContainer.addView(focusIndicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        focusAnimation = AnimationUtils.loadAnimation(this, R.anim.focus_animation);
        focusAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                focusIndicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_out_top);
    }

    protected void releaseRecorder() {
        if (mediaRecorder != null) {
            // The recorder is reset before release, and the field is nulled so that repeated calls
            // do nothing.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Also detaches this activity from the surface holder and clears the field, which forces
     * startPreview to fetch the holder and register again. Errors while stopping or releasing are
     * ignored.
     */
    protected void releaseCamera() {
        try {
            if (camera != null) {
                if (surfaceHolder != null) {
                    surfaceHolder.removeCallback(this);
                    surfaceHolder = null;
                }
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        } catch (Exception ex) {
            //ignore
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup errors are swallowed so that super.onDestroy always runs.
        try {
            if (focusAnimation != null) {
                focusAnimation.cancel();
                focusAnimation = null;
            }
            releaseCamera();
            releaseRecorder();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception ig) {
        }
        super.onDestroy();
    }

    /**
     * Does nothing without an open camera or on devices with fewer than two cameras. The button is
     * disabled while startPreview reopens the camera synchronously, then enabled again.
     */
    public void switchCamera() {
        if (camera == null) {
            return;
        }
        if (switchCameraButton == null || Camera.getNumberOfCameras() < 2) {
            return;
        }
        switchCameraButton.setEnabled(false);
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;//switch camera
        startPreview();
        switchCameraButton.setEnabled(true);
    }

    /**
     * Only flips the flag and the button's activated state; the camera parameters are changed only
     * when applyFlashMode runs.
     */
    public void toggleFlash() {
        if (flashButton != null) {
            flashOn = !flashOn;
            flashButton.setActivated(flashOn);
        }
    }

    public void applyFlashMode() {
        // Sets FLASH_MODE_ON or FLASH_MODE_OFF to match flashOn.
        if (camera == null) {
            return;
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException ex) {
            CameraLogHolder.LOG.logThrowable(ex);
        }
    }

    /**
     * The previewStarting flag drops nested calls, and the lock serializes the release and reopen.
     * releaseCamera clears surfaceHolder, so the holder is fetched and registered again before
     * openCamera. If opening fails, camera stays null, setPreviewDisplay throws, and the error is
     * only logged. The UI reset below runs whether or not the camera opened.
     */
    protected void startPreview() {
        if (previewStarting) {
            return;
        }
        previewStarting = true;
        synchronized (cameraLock) {
            try {
                releaseCamera();
                if (surfaceHolder == null) {
                    surfaceHolder = previewView.getHolder();
                    surfaceHolder.addCallback(this);
                    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                }

                openCamera();
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception ex) {
                CameraLogHolder.LOG.info("%s: %s", "video", "start preview fail " + ex.getMessage());
            }
            // Clears any earlier capture so the screen returns to a fresh state, with controls
            // shown and the timer hidden.
            currentMediaPath = "";
            currentFileName = "";
            recordedTime = 0;
            optionPanel.setVisibility(View.VISIBLE);
            if (switchCameraButton != null) {
                switchCameraButton.setVisibility(View.VISIBLE);
            }
            if (flashButton != null) {
                flashButton.setVisibility(View.VISIBLE);
            }
            backButton.setVisibility(View.VISIBLE);
            if (recordTimer != null) {
                recordTimer.setVisibility(View.GONE);
            }
            previewStarting = false;
        }
    }

    // View.OnClickListener

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            releaseCamera();
            releaseRecorder();
            finish();
        } else if (id == R.id.button_ChangeCamera) {
            switchCamera();
        } else if (id == R.id.button_flash_lamp) {
            toggleFlash();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.button_capture) {
            onCaptureTouch(event);
            return true;
        } else if (v.getId() == R.id.mVideoView) {
            if (event.getPointerCount() == 1) {
                processFocus(event);
            } else {
                processZoom(event);
            }
            return true;
        }
        return false;
    }

    /**
     * Subclasses implement capture on the capture button here; onTouch ignores the returned value.
     */
    protected abstract boolean onCaptureTouch(MotionEvent event);

    //缩放
    public void processZoom(MotionEvent event) {
        try {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                return;
            if (camera == null)
                return;
            // Masking strips the pointer index, so ACTION_POINTER_DOWN matches whichever finger
            // lands second.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    pinchDistance = CameraUtils.calculateFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newDist = CameraUtils.calculateFingerSpacing(event);
                    if (newDist > pinchDistance) {
                        CameraUtils.handleZoom(true, camera);
                    } else if (newDist < pinchDistance) {
                        CameraUtils.handleZoom(false, camera);
                    }
                    pinchDistance = newDist;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }


    @SuppressWarnings("deprecation")
    protected void processFocus(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                if (camera == null) {
                    return;
                }

                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getMaxNumMeteringAreas() > 0) {
                    Rect r = CameraUtils.getTouchFocusRect(previewView, event.getX(), event.getY());
                    List<Camera.Area> areas = new ArrayList<>();
                    areas.add(new Camera.Area(r, 800));//max weight = 1000
                    parameters.setFocusAreas(areas);
                    camera.cancelAutoFocus();
                    camera.setParameters(parameters);
                }

                camera.autoFocus(null);

                focusAnimation.cancel();
                focusIndicator.clearAnimation();
                // Centres the indicator on the finger. For example, a touch at (300,400) with a
                // 100x100 indicator gives margins (250,350).
                int x = (int) (event.getX() - focusIndicator.getWidth() / 2f);
                int y = (int) (event.getY() - focusIndicator.getHeight() / 2f);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) focusIndicator.getLayoutParams();
                layoutParams.setMargins(x, y, 0, 0);
                focusIndicator.setLayoutParams(layoutParams);
                focusIndicator.setVisibility(View.VISIBLE);
                focusIndicator.startAnimation(focusAnimation);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns false without camera permission, with no dialog, or when setup throws a
     * RuntimeException. An already open camera is reused. The picture size matches the preview
     * size when the device supports it; otherwise it is picked by the preview's ratio. Video size,
     * frame rate and auto focus are set on a best-effort basis, and their failures are only
     * logged.
     */
    public boolean openCamera() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            return false;
        try {
            if (camera == null) {
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                } else {
                    camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);//front camera
                }
            }
            // A fixed 90-degree display rotation is set first;
            // CameraUtils.setCameraDisplayOrientation then receives the facing and the parameters.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            try {
                CameraUtils.setCameraDisplayOrientation(this,
                        cameraId == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT,
                        parameters);
            } catch (Exception ignore) {
                CameraLogHolder.LOG.errorWithCause(ignore, "init Camera rotation fail ");
            }

            // The raw bits are 0 only for +0.0f, the field's initial value, so the measured ratio
            // is taken just once. For example, a 1080x1920 view gives 1.78.
            if (Float.floatToRawIntBits(aspectRatio) == 0) {
                float w = previewView.getMeasuredWidth();
                float h = previewView.getMeasuredHeight();
                aspectRatio = h / w;
            }

            previewSize = CameraUtils.pickPreviewSize(parameters.getSupportedPreviewSizes(), 1000, aspectRatio);
            //check if supported for capture size, prefer capture size is equal to preview size
            List<Camera.Size> captureSizes = parameters.getSupportedPictureSizes();
            pictureSize = null;
            for (Camera.Size size : captureSizes) {
                // Camera.Size equality compares width and height.
                if (size.equals(previewSize)) {
                    pictureSize = previewSize;
                    break;
                }
            }

            // if no capture size equals the preview size, pick one by the preview ratio
            if (pictureSize == null && previewSize != null) {
                // For example, a 1920x1080 preview gives 1.78. The video size below is picked with
                // this ratio too.
                aspectRatio = (float) (previewSize.width) / (float) previewSize.height;
                pictureSize = CameraUtils.pickPreviewSize(captureSizes, 1000, aspectRatio);
            }

            // A null previewSize throws here, which lands in the RuntimeException branch below.
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);

            try {
                videoSize = CameraUtils.pickPreviewSize(parameters.getSupportedVideoSizes(), 1000, aspectRatio);
                frameRate = CameraUtils.getPreviewFrameRate(parameters);
            } catch (Exception ignore) {
                CameraLogHolder.LOG.errorWithCause(ignore, "init Camera record fail ");
            }

            camera.setParameters(parameters);
        } catch (RuntimeException ignore) {
            if (firstOpen) {
                showCameraError();
                // Records the chosen preview and picture sizes as "(w,h)(w,h)", with "0,0" for any
                // size that was not chosen.
                String debugInfo =  ("(")
                        + (previewSize == null ? "0,0" : previewSize.width + "," + previewSize.height) + ")("
                        + (pictureSize == null ? "0,0" : pictureSize.width + "," + pictureSize.height) + ")";
                CameraLogHolder.LOG.errorWithCause(ignore, "init Camera fail "+debugInfo);
            }
            return false;
        }
        // check focus
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Devices without auto focus reject this mode; that failure is logged and the camera
            // stays open.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            CameraLogHolder.LOG.errorWithCause(e, "init Camera focus fail ");
            //ignore
        }
        firstOpen = false;
        return true;
    }

    private boolean previewStarting = false; // guards startPreview against re-entry

    /**
     * Only startPreview synchronizes on this lock; the surface callbacks do not.
     */
    private final Object cameraLock = new Object();

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            if (!openCamera()) {
                return;
            }
        }

        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            captureButton.setOnTouchListener(this);
            captureButton.setProgressListener(this);
            captureButton.setmMaxMillSecond(15000);
            if (switchCameraButton != null)
                switchCameraButton.setOnClickListener(this);
            if (flashButton != null)
                flashButton.setOnClickListener(this);

            previewView.setOnTouchListener(this);
            previewView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        camera.autoFocus(null);
                    } catch (Exception e) {
                        //ignore
                    }
                }
            }, 300);
        } catch (Exception ex) {
            CameraLogHolder.LOG.info("%s: %s", "video", "start preview fail " + ex.getMessage());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The holder from the latest change is what startPreview later passes to the camera.
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the field makes the next startPreview fetch the holder again and register the
        // callback again.
        this.surfaceHolder = null;
    }

    /**
     * The two buttons' string ids are what onButtonClick compares against.
     */
    public void showCameraError() {
        MessageDialogFragment.newBuilder()
                .contentText(getString(R.string.camera_open_error))
                .buttons(R.string.cancel, R.string.go_setting)
                .buttonStyles("default", "strong")
                .build()
                .show(getSupportFragmentManager(), openErrorDialogTag);
    }

    public void dismissCameraError() {
        MessageDialogFragment.dismissByTag(getSupportFragmentManager(), openErrorDialogTag);
    }

    @Override
    public void onButtonClick(MessageDialogFragment messageDialog, int buttonResId, int position) {
        if (buttonResId == R.string.go_setting) {
            MosesTracker.trackClick(R.string.click_subjective_schoolwork_camera_go_setting);
            PermissionSettingsNavigator.startAppSettingsForResult(this, 0);
            dismissCameraError();
        } else if (buttonResId == R.string.cancel) {
            dismissCameraError();
            finish();
        }
    }

    //设备方向监听
    public class OrientationListener extends OrientationEventListener {
        private int rotation = 0;

        public OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                return;  //手机平放时，检测不到有效的角度
            }
            // The window around 0 wraps across 360, so it is written as two ranges.
            if ((orientation > 350 || orientation < 10)) {
                rotation = 0;  //手机处于自然状态
            } else if (orientation > 80 && orientation < 100) {
                rotation = 90; //手机顺时针旋转90度
            } else if (orientation > 170 && orientation < 190) {
                rotation = 180; //手机顺时针旋转180度
            } else if (orientation > 260 && orientation < 280) {
                rotation = 270; //手机顺时针旋转270度
            }
        }
    }
}
