// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: told when the
// user pulls down past the header and releases.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.j;

public interface OnRefreshListener {
    void onRefresh(j refreshLayout);
}
