// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: the handle a
// header or footer gets in onInitialized (api.RefreshKernel).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    /** The layout the header or footer belongs to. */
    RefreshLayout getRefreshLayout();
}
