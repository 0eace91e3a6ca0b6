package com.syverex.la.kernal.util.device;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Screen cutout ("fringe" / notch) of the window a view is attached to, read from the system's
 * DisplayCutout (API 28+). Older systems and detached views report no cutout.
 */
public class FringeUtil {

    public static boolean hasFringe(View view) {
        return getCutout(view) != null;
    }

    /**
     * Safe insets in pixels as {left, top, right, bottom}, or null without a cutout.
     */
    public static int[] getSafeInsets(View view) {
        DisplayCutout cutout = getCutout(view);
        if (cutout == null) {
            return null;
        }
        return new int[]{cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                cutout.getSafeInsetRight(), cutout.getSafeInsetBottom()};
    }

    private static DisplayCutout getCutout(View view) {
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets != null ? insets.getDisplayCutout() : null;
    }
}
