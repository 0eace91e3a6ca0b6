package com.syverex.la.framework.view.pullrefresh;

/**
 * Told when a PullRefreshView is pulled down (header) or up (footer); written from GodRefreshView.
 */
public interface RefreshListener {
    void onHeaderRefresh(PullRefreshView view);

    void onFooterRefresh(PullRefreshView view);
}
