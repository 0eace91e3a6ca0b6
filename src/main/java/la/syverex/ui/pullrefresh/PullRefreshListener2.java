package la.syverex.ui.pullrefresh;

/**
 * Told when the user pulls a refresh view down to refresh, or up at the end of the list to load
 * the next page.
 */
public interface PullRefreshListener2 {

    void onPullrefresh(IRefreshView refreshView);

    default void onLoadMore(IRefreshView refreshView) {
    }
}
