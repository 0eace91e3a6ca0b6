// Stand-in for the forked Android-PullToRefresh library (com.handmark.pulltorefresh), not served:
// small view helpers.
package com.handmark.pulltorefresh.library.internal;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewCompat {

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
