package com.valvotro.opencourse.mostcampus;

import android.content.Context;

/**
 * dp / px conversion with the context's display metrics.
 */
public class PixelKit {

    private PixelKit() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
