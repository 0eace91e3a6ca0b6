/*
 * A LinearLayoutManager whose vertical scrolling can be switched off at runtime. When the flag is
 * false it reports no vertical scrolling, and otherwise it defers to the base class's own check.
 */
package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
