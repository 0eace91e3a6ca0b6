package com.valvotro.opencourse.ui.recyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that asks its LoadMoreListener for the next page when the user scrolls down to the
 * last item. One request runs at a time: notifyMoreFinish ends it and says whether more pages are
 * left.
 */
public class LoadMoreRecyclerView extends RecyclerView {
    private LoadMoreListener mLoadMoreListener;
    private boolean mLoadingMore;
    private boolean mHasMore;

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll that shows the last item starts a request.
                if (dy > 0 && mHasMore && !mLoadingMore && mLoadMoreListener != null && getAdapter() != null
                        && getLastVisiblePosition() >= getAdapter().getItemCount() - 1) {
                    mLoadingMore = true;
                    mLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    /**
     * Ends the running request; hasMore false stops further requests until it is set true again.
     */
    public void notifyMoreFinish(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** Whether scrolling to the end asks for another page, as notifyMoreFinish's hasMore. */
    public void setAutoLoadMoreEnable(boolean enable) {
        mHasMore = enable;
    }

    public void setLoadingMore(boolean loadingMore) {
        mLoadingMore = loadingMore;
    }

    /** View type of the adapter's item at position. */
    public int getItemType(int position) {
        return getAdapter().getItemViewType(position);
    }

    /**
     * Adapter position of the first visible item, or -1 when there is no linear or grid layout
     * manager.
     */
    public int getFirstVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        return -1;
    }

    private int getLastVisiblePosition() {
        LayoutManager manager = getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        return -1;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
