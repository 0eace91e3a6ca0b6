package la.syverex.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view around a list that refreshes when pulled down and loads more when pulled up at its end.
 * Layouts name this class; the app's inflater factory puts a concrete implementation in its place.
 */
public abstract class IRefreshView extends FrameLayout {

    public IRefreshView(Context context) {
        super(context);
    }

    public IRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setRefreshListener(PullRefreshListener2 listener);

    public abstract void setPullListener(PullRefreshListener listener);

    /** Ends a running refresh; the header shows whether it succeeded. */
    public abstract void finishRefresh(boolean success);

    /** Ends a running load-more; the footer shows whether it succeeded. */
    public abstract void finishLoadMore(boolean success);

    /** Whether another page can be loaded; showNoMore is set when the screen has said all is loaded. */
    public abstract void setHasMoreData(boolean hasMore, boolean showNoMore);

    /** Starts a refresh as if pulled, or ends the running one. */
    public abstract void setRefreshing(boolean refreshing);

    public abstract boolean isRefreshing();

    public abstract void setPullRefreshEnabled(boolean enabled);

    public abstract void setPullLoadEnabled(boolean enabled);

    public void refreshComplete(boolean success) {
        finishRefresh(success);
    }

    public void onRefreshComplete(boolean success) {
        finishRefresh(success);
    }

    /** Ends the refresh; the flag the screens pass (end reached, list empty) needs no footer change. */
    public void completeRefresh(boolean flag) {
        finishRefresh(true);
    }

    public void stopLoadMore(boolean success) {
        finishLoadMore(success);
    }

    /** Ends the refresh (isRefresh) or the load-more as succeeded. */
    public void finishSuccess(boolean isRefresh) {
        if (isRefresh) {
            finishRefresh(true);
        } else {
            finishLoadMore(true);
        }
    }

    /** Ends the refresh (isRefresh) or the load-more as failed. */
    public void finishFailure(boolean isRefresh) {
        if (isRefresh) {
            finishRefresh(false);
        } else {
            finishLoadMore(false);
        }
    }
}
