package la.syverex.ui.pullrefresh;

/**
 * The refresh and load-more listener under its older name.
 */
public interface RefreshListener extends PullRefreshListener2 {
}
