// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: makes the
// footer of a layout that has none of its own (set with
// SmartRefreshLayout.setDefaultRefreshFooterCreator; the project's SmartFooterCreator implements
// it). File and class are named a_2 because `a.a` would clash with the package name.
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

public interface a_2 {
    f a(Context context, j layout);
}
