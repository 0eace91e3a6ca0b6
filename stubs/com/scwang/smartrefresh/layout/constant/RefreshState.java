// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: states of a
// SmartRefreshLayout, passed to its header and footer on every change.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    LoadReleased,
    Loading,
    LoadFinish
}
