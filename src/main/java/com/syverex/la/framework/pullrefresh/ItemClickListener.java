/*
 * Extends the pull-refresh listener contract with a callback for a tap on an adapter item at a
 * given position.
 */
package com.syverex.la.framework.pullrefresh;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import la.syverex.ui.pullrefresh.PullRefreshListener2;

public interface ItemClickListener extends PullRefreshListener2 {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
