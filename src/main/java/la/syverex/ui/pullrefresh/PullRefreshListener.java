package la.syverex.ui.pullrefresh;

/**
 * Told when a pull-down refresh starts and when it has finished.
 */
public interface PullRefreshListener {

    void onPullRefresh();

    default void onPullRefreshFinish() {
    }
}
