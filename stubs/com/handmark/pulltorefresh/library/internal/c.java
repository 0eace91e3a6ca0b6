// Stand-in for the forked Android-PullToRefresh library (com.handmark.pulltorefresh), not served:
// obfuscated helper `internal.c`; a(View, int) gives the view a plain background colour (the only
// caller passes a colour value).
package com.handmark.pulltorefresh.library.internal;

import android.view.View;

public class c {

    public static void a(View view, int color) {
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }
}
