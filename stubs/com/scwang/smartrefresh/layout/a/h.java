// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: the
// callbacks shared by headers and footers (obfuscated package `a`, as the code imports it).
package com.scwang.smartrefresh.layout.a;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface h {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called once the layout has measured it: its height and the furthest it can be pulled. */
    void a(i kernel, int height, int maxDragHeight);

    /** Called while pulled or while springing back; percent is offset / height. */
    void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Called when released past its height, before the spinner settles. */
    void a(j refreshLayout, int height, int maxDragHeight);

    /** Called when the refresh (or load) starts. */
    void b(j refreshLayout, int height, int maxDragHeight);

    /** Called when the work is done; returns how long (ms) to keep showing before closing. */
    int a(j refreshLayout, boolean success);

    /** Whether horizontal drags are reported through a(float, int, int). */
    boolean a();

    void a(float percentX, int offsetX, int offsetMax);

    void a(j refreshLayout, RefreshState oldState, RefreshState newState);
}
