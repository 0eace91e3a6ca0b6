// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: the refresh
// layout as seen by headers, footers and creators (api.RefreshLayout).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    ViewGroup getLayout();

    RefreshState getState();
}
