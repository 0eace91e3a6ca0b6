/*
 * Footer renderer that turns the list's loading state into one of four subclass views and forwards
 * retry taps to a listener. render reads RefreshListData.state. Subclasses implement the four
 * views and call notifyLoadMore from their own input handling.
 */
package com.valvotro.opencourse.mvp.refreshlist;

import android.content.Context;
import android.view.View;

import com.valvotro.opencourse.utils.Utils;

/**
 * 加载更多渲染
 */
public abstract class LoadMoreRenderer extends ItemRenderer<RefreshListData<?>> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private Context mContext;

    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreRenderer(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    protected Context getContext() {
        return mContext;
    }

    @Override
    public void render(RefreshListData<?> listData) {

        // State 4 is split by current connectivity, so the same error shows as no network when
        // offline. State 5 with no next page shows the end. With a next page it falls through to
        // case 3, so state 5 with hasNextPage true renders loading. Any other state leaves the
        // previous rendering in place.
        switch (listData.state) {
            case 4: // 加载出错
                if (Utils.isNetworkConnected(mContext)) {
                    renderLoadError();
                } else {
                    renderNoNetwork();
                }
                break;
            case 5: // 加载完成，有下一页时按加载中显示
                if (!listData.hasNextPage()) {
                    renderNoMore();
                    break;
                }
            case 3: // 加载中
                renderLoading();
                break;
            default:
                break;

        }
    }

    /**
     * 加载全部视图
     */
    protected abstract void renderNoMore();

    /**
     * 加载中视图
     */
    protected abstract void renderLoading();

    /**
     * 异常视图
     */
    protected abstract void renderLoadError();

    /**
     * 无网络视图
     */
    protected abstract void renderNoNetwork();

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Taps that arrive before a listener is set are dropped.
     */
    protected final void notifyLoadMore() {
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

}
