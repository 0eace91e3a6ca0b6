// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: a refresh
// header (api.RefreshHeader, implemented by the project's HoneyBeeRefreshHeader).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
