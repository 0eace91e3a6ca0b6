// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: told when the
// user pulls up at the end of the content and releases.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.j;

public interface OnLoadMoreListener {
    void onLoadMore(j refreshLayout);
}
