package com.syverex.la.framework.view.pullrefresh;

/**
 * A pull-to-refresh view of the older framework, in the form GodRefreshView implements (no file
 * declared it).
 */
public interface PullRefreshView {
    void setPullRefreshEnabled(boolean pullRefreshEnabled);

    void setPullLoadEnabled(boolean pullLoadEnabled);

    void setLastUpdatedLabel(CharSequence label);

    long getSmoothScrollDuration();

    void setHasMoreData(boolean hasMoreData, boolean isOffLine);

    void setRefreshListener(RefreshListener refreshListener);
}
