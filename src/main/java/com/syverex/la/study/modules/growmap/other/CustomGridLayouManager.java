/*
 * Grid layout manager whose vertical scrolling can be turned off at run time; the flag starts
 * true, so it behaves as a plain GridLayoutManager until setScrollEnabled(false) is called.
 */
package com.syverex.la.study.modules.growmap.other;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class CustomGridLayouManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public CustomGridLayouManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CustomGridLayouManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public CustomGridLayouManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * The flag is read on each canScrollVertically call, so a change applies to the next scroll or
     * fling; horizontal scrolling is untouched.
     */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // When scrollEnabled is false, this returns false without consulting super.canScrollVertically().
        return scrollEnabled && super.canScrollVertically();
    }

}
