package com.syverex.la.kernal.util.device;

import android.content.Context;

/**
 * dp / px conversion (screen sizes are in DisplayUtils).
 */
public class DisplayUtil {

    /**
     * dp value to pixels, rounded.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Pixel value to dp.
     */
    public static float px2dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return px / density;
    }
}
