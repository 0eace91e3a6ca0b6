/*
 * Builds a semicolon-separated description of the screen for a view: a fringe flag, the top and
 * bottom safe insets in dp, and the display density.
 */
package com.syverex.la.module.h5.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.kernal.util.device.FringeUtil;

import javax.annotation.Nullable;

public class ScreenInfo {

    /**
     * Example with no insets and density 3: "IsFringe 0;SafeInsetTop 0;SafeInsetBottom 0;Density
     * 3.0". Index 1 is reported as top and index 3 as bottom; without four insets both are 0.
     */
    public static String getScreenInfo(View view) {
        StringBuilder builder = new StringBuilder();
        builder.append("IsFringe ").append(hasFringe(view) ? 1 : 0).append(";");
        int[] insets = getSafeInsets(view);
        if (insets != null && insets.length >= 4) {
            builder.append("SafeInsetTop ").append(insets[1]).append(";");
            builder.append("SafeInsetBottom ").append(insets[3]).append(";");
        } else {
            builder.append("SafeInsetTop ").append(0).append(";");
            builder.append("SafeInsetBottom ").append(0).append(";");
        }

        builder.append("Density ").append(getDensity(view.getContext()));
        return builder.toString();
    }

    private static boolean hasFringe(View view) {
        return FringeUtil.hasFringe(view);
    }

    @Nullable
    private static int[] getSafeInsets(View view) {
        // Converts all four values with DisplayUtil.px2dp, truncates them to int and writes them
        // back into the array it received; fewer than four values, or none, gives null.
        int[] insets = FringeUtil.getSafeInsets(view);
        if (insets != null && insets.length >= 4) {
            insets[0] = (int) DisplayUtil.px2dp(view.getContext(), insets[0]);
            insets[1] = (int) DisplayUtil.px2dp(view.getContext(), insets[1]);
            insets[2] = (int) DisplayUtil.px2dp(view.getContext(), insets[2]);
            insets[3] = (int) DisplayUtil.px2dp(view.getContext(), insets[3]);
            return insets;
        }
        return null;
    }

    private static float getDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }

}
