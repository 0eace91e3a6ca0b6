// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: makes the
// footer of a layout that has none of its own (set with
// SmartRefreshLayout.setDefaultRefreshFooterCreator; the project's SmartFooterCreator implements
// it).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
