/*
 * Converts dp values to pixels with a cached display density and reports the screen's pixel size
 * with the shorter side first, whatever the orientation.
 */
package com.syverex.la.framework.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {

    /**
     * Zero means not yet read; it is filled from the first Context passed to dipToPx and kept for
     * the life of the process.
     */
    private static float density;

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dipToPx(Context context, float dpValue) {
        // density is read once and cached
        if (Float.floatToRawIntBits(density) == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    public static float[] getScreenSize(Context mContext) {
        float[] size = {
                0, 0
        };
        WindowManager winManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (winManager == null) {
            // Without a WindowManager the result stays {0, 0}.
            return size;
        }
        Display display = winManager.getDefaultDisplay();

        Point mPoint = new Point();
        // From KitKat on, the real size includes system bars; before it, getSize reports the size
        // available to apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealSize(mPoint);
        } else {
            display.getSize(mPoint);
        }

        // Orders the result as {short side, long side}: a 1920 x 1080 landscape screen gives
        // {1080, 1920}.
        if (mPoint.y > mPoint.x) {
            size[0] = mPoint.x * 1.0f;
            size[1] = mPoint.y * 1.0f;
        } else {
            size[0] = mPoint.y * 1.0f;
            size[1] = mPoint.x * 1.0f;
        }

        return size;

    }
}
