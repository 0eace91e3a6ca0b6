/*
 * RecyclerView adapter that shows the items of a RefreshListData followed, when enabled, by one
 * load-more footer. update swaps in a new data object and redraws everything. Subclasses create
 * the item renderers, and the footer is a DefaultLoadMoreRenderer unless
 * onCreateLoadMoreItemViewHolder is overridden. A private Debug recorder notes the last update,
 * view types, created holders and bound holders, so the first exception thrown while rendering an
 * item can be reported with that context.
 */
package com.valvotro.opencourse.mvp.refreshlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.moses2.support.util.JsonUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.HashMap;

/**
 * 可刷新列表的适配器
 */
public abstract class RefreshListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0x80000000 is Integer.MIN_VALUE and the footer type is MIN_VALUE + 1. Every content row gets
     * ITEM_TYPE_DEFAULT, so onCreateItemRenderer always receives that value.
     */
    private static final int ITEM_TYPE_DEFAULT = 0x80000000;

    private static final int ITEM_TYPE_LOAD_MORE = ITEM_TYPE_DEFAULT + 1;

    private RefreshListData<T> mRefreshListData;

    private LoadMoreRenderer.OnLoadMoreListener mOnLoadMoreListener;

    private boolean mLoadMoreEnabled;

    private Debug mDebug = new Debug();

    /**
     * Holds diagnostics for the current data only. clear runs on each update, but mDumped is never
     * reset, so a dump happens at most once per adapter.
     */
    private class Debug {
        private String mUpdateData;

        private HashMap<Integer, Integer> mViewTypes = new HashMap<Integer, Integer>();

        private HashMap<Integer, String> mnCreateViewHolders = new HashMap<Integer, String>();

        private HashMap<Integer, String> mnBindViewHolders = new HashMap<Integer, String>();

        private boolean mDumped;

        public void onUpdate(RefreshListData<T> data) {
            mUpdateData = data != null ? data.toString() : null;
        }

        public void onGetItemViewType(int position, int viewType) {
            mViewTypes.put(Integer.valueOf(position), Integer.valueOf(viewType));
        }

        public void onCreateViewHolder(int viewType, Class<?> clss) {
            mnCreateViewHolders.put(Integer.valueOf(viewType), clss.getSimpleName());
        }

        public void onBindViewHolder(Class<?> clss, int position) {
            mnBindViewHolders.put(Integer.valueOf(position), clss.getSimpleName());
        }

        public void clear() {
            mUpdateData = null;
            mViewTypes.clear();
            mnCreateViewHolders.clear();
            mnBindViewHolders.clear();
        }

        public boolean isDumped() {
            return mDumped;
        }

        /**
         * The output is the data string, then the position-to-type, type-to-holder-class and
         * position-to-bound-class maps as JSON, joined by "|".
         */
        public String dump() {
            mDumped = true;
            StringBuilder builder = new StringBuilder();
            builder.append(mUpdateData != null ? mUpdateData : "null").append("|");
            builder.append(JsonUtils.toJson(mViewTypes)).append("|");
            builder.append(JsonUtils.toJson(mnCreateViewHolders)).append("|");
            builder.append(JsonUtils.toJson(mnBindViewHolders));
            return builder.toString();
        }
    }

    private RecyclerView mRecyclerView;

    public RefreshListAdapter() {
        this(true);
    }

    public RefreshListAdapter(boolean loadMoreEnabled) {
        mLoadMoreEnabled = loadMoreEnabled;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The attached RecyclerView supplies the Context for error reports; it is null before
        // attach and after detach.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    public void update(@NonNull RefreshListData<T> listData) {
        // Debug state is reset before recording, so it describes only this data set.
        mRefreshListData = listData;
        mDebug.clear();
        mDebug.onUpdate(listData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // 当前列表项 + 加载更多列表项
        return (mRefreshListData != null && mRefreshListData.contentList != null ? mRefreshListData.contentList.size() : 0)
                + (shouldDisplayLoadMoreItem() ? 1 : 0);
    }

    private T getItemAt(int position) {
        return mRefreshListData != null && mRefreshListData.contentList != null ? mRefreshListData.contentList.get(position) : null;
    }

    private boolean shouldDisplayLoadMoreItem() {
        return mRefreshListData != null && mLoadMoreEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = ITEM_TYPE_DEFAULT;

        // Only the last position can be the footer, and only when the footer is counted in
        // getItemCount.
        if (position == getItemCount() - 1 && shouldDisplayLoadMoreItem()) {
            viewType = ITEM_TYPE_LOAD_MORE;
        }

        mDebug.onGetItemViewType(position, viewType);

        return viewType;
    }

    @Override
    public ItemRenderer onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRenderer itemRenderer = null;
        switch (viewType) {
            case ITEM_TYPE_LOAD_MORE: {
                itemRenderer = onCreateLoadMoreItemViewHolder(parent);
            }
            break;
            case ITEM_TYPE_DEFAULT:
            default: {
                itemRenderer = onCreateItemRenderer(parent, viewType);
            }
        }
        mDebug.onCreateViewHolder(viewType, itemRenderer.getClass());

        return itemRenderer;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        mDebug.onBindViewHolder(holder.getClass(), position);

        // The footer renders from the whole list data, while content rows get the element at their
        // own position.
        if (holder instanceof LoadMoreRenderer) {
            ((LoadMoreRenderer) holder).render(mRefreshListData);
        } else {
            try {
                ((ItemRenderer) holder).render(getItemAt(position));
            } catch (Exception e) {
                // A failed item render is swallowed so the list keeps drawing. The dump is sent
                // only if a context is available and nothing has been dumped yet.
                Context context = null;
                if (mRecyclerView != null) {
                    context = mRecyclerView.getContext();
                }
                // 调试信息只上报一次
                if (!mDebug.isDumped() && context != null) {
                    Utils.reportError(context, mDebug.dump());
                }

            }
        }

    }

    protected abstract ItemRenderer onCreateItemRenderer(ViewGroup parent, int viewType);

    protected LoadMoreRenderer onCreateLoadMoreItemViewHolder(ViewGroup parent) {
        LoadMoreRenderer renderer = new DefaultLoadMoreRenderer(parent);
        // The listener is copied into the footer when the footer is created, so
        // setOnLoadMoreListener must run before the footer is first created to take effect.
        renderer.setOnLoadMoreListener(mOnLoadMoreListener);
        return renderer;
    }

    public void setOnLoadMoreListener(LoadMoreRenderer.OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

}
