/*
 * Puts IRefreshView on top of one SmartRefreshLayout that fills this frame. Every child added
 * later is moved inside that layout. The layout's refresh callback goes to the pull listener first
 * and then to the refresh listener; load-more goes only to the refresh listener.
 * setRefreshListener turns load-more on only when the listener's class overrides onLoadMore.
 * Ending a refresh, through finishRefresh or setRefreshing(false), also tells the pull listener
 * the refresh has finished.
 */
package la.syverex.ui.pullrefresh.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

/**
 * IRefreshView on a SmartRefreshLayout: the views a layout puts inside go into the refresh
 * layout, which shows the default header and footer.
 */
public class SmartRefreshView extends IRefreshView {

    /**
     * Created in the constructor and added before any inflated child arrives, so addView can
     * always tell it apart.
     */
    private final SmartRefreshLayout refreshLayout;

    private PullRefreshListener2 refreshListener;

    private PullRefreshListener pullListener;

    public SmartRefreshView(Context context) {
        this(context, null);
    }

    public SmartRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SmartRefreshLayout(context);
        // super.addView puts the refresh layout straight into this frame; every other child is
        // routed into it by the override below.
        super.addView(refreshLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The pull listener hears about the refresh before the refresh listener starts its
                // work.
                if (pullListener != null) {
                    pullListener.onPullRefresh();
                }
                if (refreshListener != null) {
                    refreshListener.onPullrefresh(SmartRefreshView.this);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (refreshListener != null) {
                    refreshListener.onLoadMore(SmartRefreshView.this);
                }
            }
        });
        // loading more stays off until a listener that handles it is set
        refreshLayout.setEnableLoadMore(false);
    }

    /** Children from the layout file go inside the refresh layout. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Without this check the refresh layout would be added into itself.
        if (child == refreshLayout) {
            super.addView(child, index, params);
        } else {
            refreshLayout.addView(child, index, params);
        }
    }

    @Override
    public void setRefreshListener(PullRefreshListener2 listener) {
        refreshListener = listener;
        // pulling up loads more only for listeners that handle it
        refreshLayout.setEnableLoadMore(listener != null && handlesLoadMore(listener));
    }

    /**
     * Looks for an onLoadMore declared by the listener's class or by any superclass, up to Object.
     * A class that only inherits the interface's empty default declares none, so the answer is
     * false.
     */
    private static boolean handlesLoadMore(PullRefreshListener2 listener) {
        for (Class<?> c = listener.getClass(); c != null && c != PullRefreshListener2.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onLoadMore", IRefreshView.class);
                return true;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return false;
    }

    @Override
    public void setPullListener(PullRefreshListener listener) {
        pullListener = listener;
    }

    @Override
    public void finishRefresh(boolean success) {
        refreshLayout.finishRefresh(success);
        // Each finished refresh tells the pull listener, whether it ended in success or failure.
        if (pullListener != null) {
            pullListener.onPullRefreshFinish();
        }
    }

    @Override
    public void finishLoadMore(boolean success) {
        refreshLayout.finishLoadMore(success);
    }

    /**
     * showNoMore is not used here; hasMore false sets the layout's no-more-data state.
     */
    @Override
    public void setHasMoreData(boolean hasMore, boolean showNoMore) {
        refreshLayout.setNoMoreData(!hasMore);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            refreshLayout.autoRefresh();
        } else {
            // Going through finishRefresh means the pull listener hears about this end too.
            finishRefresh(true);
        }
    }

    @Override
    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    @Override
    public void setPullRefreshEnabled(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    /**
     * This overrides what setRefreshListener chose, and a later setRefreshListener call overrides
     * it again, so the order of the two calls decides the result.
     */
    @Override
    public void setPullLoadEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }
}
