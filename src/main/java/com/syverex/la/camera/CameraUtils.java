/*
 * Static helpers for the android.hardware.Camera API used by the capture screens. For preview
 * sizing, the supported sizes are sorted by width. The first size wider than a minimum whose
 * aspect ratio is within 0.2 of the target is taken; if none qualifies, the size with the closest
 * ratio is used. Touch focus maps a tap on the preview view into the camera's -1000..1000 area
 * space and builds a fixed 500-unit square kept inside that range. Other helpers pick a frame
 * rate, step zoom by one level, measure pinch distance, set the picture rotation and build an
 * intent to view a recorded video.
 */
package com.syverex.la.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.support.annotation.RequiresPermission;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.kernal.lf.facade.AppContext;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtils {

  /**
   * Shared comparator with no state that orders sizes by width only, ascending.
   */
  private static SizeComparator sizeComparator = new SizeComparator();

  /**
   * Returns null without the camera permission. Sorts the caller's list in place, then returns the
   * narrowest size strictly wider than minWidth whose ratio matches; the index reaches
   * options.size() when none does. Example: sizes 640x480, 1280x720 and 1920x1080 with minWidth
   * 700 and ratio 1.78 give 1280x720, since 640 is too narrow and 4:3 misses the ratio.
   */
  @RequiresPermission(Manifest.permission.CAMERA) public static Camera.Size pickPreviewSize(List<Camera.Size> options, int minWidth, float horRatioToVer) {
    if (ActivityCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      return null;
    }
    Collections.sort(options, sizeComparator);

    int selected = 0;
    for (Camera.Size size : options) {
      if (size.width > minWidth && isAspectMatch(size, horRatioToVer)) {
        break;
      }
      selected++;
    }

    // When nothing qualifies, the fallback ignores width and looks only at ratio.
    if (selected == options.size()) {
      return findClosestSize(options, horRatioToVer);
    }
    return options.get(selected);
  }

  @RequiresPermission(Manifest.permission.CAMERA) private static Camera.Size findClosestSize(List<Camera.Size> options, float horRatioToVer) {
    if (ActivityCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      return null;
    }
    int selected = 0;
    // Starts far above any real ratio gap, so the first size normally replaces it; on ties the
    // earlier, narrower entry is kept.
    float minSpan = 100;
    for (int i = 0; i < options.size(); i++) {
      Camera.Size size = options.get(i);
      float curSpan = horRatioToVer - (float) size.width / (float) size.height;
      if (Math.abs(curSpan) < minSpan) {
        minSpan = Math.abs(curSpan);
        selected = i;
      }
    }
    return options.get(selected);
  }

  private static boolean isAspectMatch(Camera.Size size, float horRatioToVer) {
    float curSpan = ((float) size.width / (float) size.height) - horRatioToVer;
    // A tolerance of 0.2 means a 16:9 target (1.78) also accepts 5:3 (1.67) but not 4:3 (1.33).
    return Math.abs(curSpan) <= 0.2;
  }

  /**
   * Returns 0 without permission and -1 when the camera lists no rates. Otherwise it returns 15
   * when that rate is supported, or else the lowest supported rate after the ascending sort.
   */
  @RequiresPermission(Manifest.permission.CAMERA) public static int getPreviewFrameRate(Camera.Parameters para) {
    if (ActivityCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      return 0;
    }
    int retVal = -1;
    List<Integer> frameRates = para.getSupportedPreviewFrameRates();
    if (frameRates != null && frameRates.size() > 0) {
      Collections.sort(frameRates);
      boolean hasPreferrable = false;
      for (int i = 0; i < frameRates.size(); i++) {
        final int targetRate = 15;
        if (frameRates.get(i) == targetRate) {
          hasPreferrable = true;
        }
      }
      final int PREFERRED_RATE = 15;
      retVal = hasPreferrable ? PREFERRED_RATE : frameRates.get(0);
    }
    return retVal;
  }

  /**
   * Maps the tap from view pixels to -1000..1000 and returns a 500-unit square around it. Example:
   * a tap at the centre maps to 0, which is shifted back by half the size to -250, so the square
   * spans -250..250 on that axis.
   */
  public static Rect getTouchFocusRect(SurfaceView previewView, float x, float y) {
    int targetScale = 1000;
    int focusScale = 2 * targetScale;
    final int SIZE_TOUCH_FOCUS = 500;

    int clickX = Float.valueOf((x / previewView.getWidth()) * focusScale - targetScale).intValue();
    int clickY = Float.valueOf((y / previewView.getHeight()) * focusScale - targetScale).intValue();
    clickX = clampFocusCoord(clickX, SIZE_TOUCH_FOCUS);
    clickY = clampFocusCoord(clickY, SIZE_TOUCH_FOCUS);

    return new Rect(clickX, clickY, clickX + SIZE_TOUCH_FOCUS, clickY + SIZE_TOUCH_FOCUS);
  }

  // Keeps a focus area of the given size inside the camera's -1000..1000 coordinate range.
  private static int clampFocusCoord(int coordinate, int delta) {
    int retVal = coordinate;
    // Example with size 500: 900 plus 250 overflows, so the square runs 500..1000; -900 gives
    // -1000..-500.
    if (Math.abs(coordinate) + delta / 2 > 1000) {
      if (coordinate > 0) {
        retVal = 1000 - delta;
      } else {
        retVal = -1000;
      }
    } else {
      retVal = coordinate - delta / 2;
    }
    return retVal;
  }

  /**
   * Moves zoom one step toward the maximum or toward zero. At either limit it returns without
   * touching the camera, and parameters are written back only after a change.
   */
  @RequiresPermission(Manifest.permission.CAMERA) public static void handleZoom(boolean zoomIn, Camera camera) {
    Camera.Parameters params = camera.getParameters();
    if (params.isZoomSupported()) {
      int maxZoom = params.getMaxZoom();
      int zoom = params.getZoom();
      if (zoomIn && zoom < maxZoom) {
        params.setZoom(++zoom);
      } else if (!zoomIn && zoom >= 1) {
        params.setZoom(--zoom);
      } else {
        return;
      }
      camera.setParameters(params);
    } else {
      Log.i("handleZoom", "zoom not supported");
    }
  }

  /**
   * Returns the distance between the first two pointers, so the event must carry at least two.
   */
  public static float calculateFingerSpacing(MotionEvent event) {
    float x = event.getX(0) - event.getX(1);
    float y = event.getY(0) - event.getY(1);
    return (float) Math.sqrt(x * x + y * y);
  }

  @RequiresPermission(Manifest.permission.CAMERA)
  public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera.Parameters parameter) {
    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, info);
    int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
    // getRotation yields 0-3 quarter turns. Example: sensor orientation 90 with display
    // ROTATION_90 gives (90 + 90) % 360 = 180. Only the passed parameters change; the camera uses
    // the value once the caller applies them.
    int degrees = rotation * 90;

    parameter.setRotation((info.orientation + degrees) % 360);
  }

  public static Intent buildVideoViewIntent(String recordVideoFile) {
    Intent playVideo = new Intent(Intent.ACTION_VIEW);
    playVideo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    playVideo.putExtra("oneshot", 0);
    playVideo.putExtra("configchange", 0);
    // An existing local path is wrapped as a file URI; anything else is parsed as a URI string.
    playVideo.setDataAndType(FileStorage.isFileExists(recordVideoFile) ? Uri.fromFile(new File(
        recordVideoFile)) : Uri.parse(recordVideoFile), "video/*");
    return playVideo;
  }

  private static class SizeComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
      return compareBySize((Camera.Size) lhs, (Camera.Size) rhs);
    }

    /**
     * Equal widths compare as 0, so sizes with the same width keep their input order, because
     * Collections.sort is stable.
     */
    public int compareBySize(Camera.Size lhs, Camera.Size rhs) {
      if (lhs.width == rhs.width) {
        return 0;
      } else if (lhs.width > rhs.width) {
        return 1;
      } else {
        return -1;
      }
    }
  }
}
