// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: the refresh
// layout as seen by headers, footers and creators (obfuscated name `a.j`).
package com.scwang.smartrefresh.layout.a;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface j {
    ViewGroup getLayout();

    RefreshState getState();
}
