/*
 * Drives a paged list for an IRefreshListView: subscribe either starts the first load or replays
 * saved state, onLoad reloads from page 1, and onLoadMore fetches the next page. Both refuse to
 * start while the shared RefreshListData is in state 1 or 3. Otherwise they mark the new state,
 * then call the subclass's abstract onLoad(page, pageSize, callback). The callback records paging
 * results in the inner PageCalculator and then replaces the list data, which updateRefreshListData
 * pushes to the view. The started flag, page, page size, count and list data are written to a
 * Bundle and read back so a recreated view can continue.
 */
package com.valvotro.opencourse.mvp.refreshlist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valvotro.opencourse.mvp.BaseMvpActivity;
import com.valvotro.opencourse.mvp.BasePresenter;

import java.util.List;

/**
 * {@link IRefreshListView}默认Presenter实现类，支持下拉刷新以及上拉加载更多
 *
 * @param <T> 列表数据项的类型
 * @param <V> View的类型
 */
public abstract class RefreshListPresenter<T, V extends IRefreshListView<T>> extends BasePresenter<V> {

    /**
     * Bundle keys shared by saveState and restoreState; both sides must use the same key for each
     * value.
     */
    private static final String STATE_STARTED = "started";
    private static final String STATE_COUNT = "count";
    private static final String STATE_PAGE = "page";
    private static final String STATE_PAGE_SIZE = "pageSize";
    private static final String STATE_LIST_DATA = "data";
    //默认分页大小，仅当没有另外指定pageSize时此设置才有作用
    private static final int DEFAULT_PAGE_SIZE = 20;

    // 已启动的标志位，用于判断重建时是否已经加载过数据
    private boolean mStarted;
    // 分页计算器
    private PageCalculator mPageCalculator;
    // 每页数据数量大小
    private int mPageSize;

    // 数据load结果回调,需要在加载数据时调用
    public interface LoadCallback<T> {
        void onSuccess(@NonNull T data);

        void onError(@Nullable Exception e);
    }

    /**
     * Current list state and items; its state field (1 loading and 3 loading more, per the
     * comments below) gates new requests and is what the view renders.
     */
    private RefreshListData<T> mRefreshListData = new RefreshListData<>();

    /**
     * pageSize must be nonzero, since PageCalculator.setCount divides by it; the calculator is
     * built with stopOnPageNotFull false, so whether a next page exists depends on the total item
     * count.
     */
    public RefreshListPresenter(BaseMvpActivity activity, int pageSize) {
        super(activity);
        mPageSize = pageSize;
        mPageCalculator = new PageCalculator(mPageSize);
    }

    public RefreshListPresenter(BaseMvpActivity activity) {
        this(activity, DEFAULT_PAGE_SIZE);
    }

    /**
     * 此函数应该在View的onActivityCreated()中调用，做一些初始化工作
     */
    public void subscribe(Bundle savedInstanceState) {
        // Restoring first means mStarted and the list state come from the Bundle, so a recreated
        // screen does not reload from scratch.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        if (!mStarted) {
            //第一次加载
            onLoad();
            mStarted = true;
        } else {
            // 恢复之前的状态
            if (mRefreshListData != null) {
                IRefreshListView view = getView();
                if (view != null) {
                    view.setRefreshListData(mRefreshListData);
                }
                // 重新发起中断的加载请求
                if (mRefreshListData.state == 1) {
                    loadInternal();
                } else if (mRefreshListData.state == 3) {
                    loadMoreInternal();
                }
            }
        }
    }

    /**
     * 此函数应该View的onDestroyView()中调用，清理一些不再使用的东西
     */
    public void unsubscribe() {
    }

    public void save(Bundle outState) {
        saveState(outState);
    }

    private void saveState(Bundle outState) {
        // mStoppedPage is not saved; it is only read when stopOnPageNotFull is true, which no
        // constructor path here sets.
        outState.putBoolean(STATE_STARTED, mStarted);
        outState.putInt(STATE_PAGE, mPageCalculator.getPage());
        outState.putInt(STATE_PAGE_SIZE, mPageSize);
        outState.putInt(STATE_COUNT, mPageCalculator.getCount());
        outState.putSerializable(STATE_LIST_DATA, mRefreshListData);
    }

    private void restoreState(Bundle savedInstanceState) {
        mStarted = savedInstanceState.getBoolean(STATE_STARTED, false);
        mPageSize = savedInstanceState.getInt(STATE_PAGE_SIZE, mPageSize);
        // A fresh calculator is built with the restored page size; the page defaults to 1 and the
        // count to 0 when absent, and setCount recomputes the page total from the count.
        mPageCalculator = new PageCalculator(mPageSize);
        mPageCalculator.setPage(savedInstanceState.getInt(STATE_PAGE, 1));
        mPageCalculator.setCount(savedInstanceState.getInt(STATE_COUNT, 0));
        mRefreshListData = (RefreshListData) savedInstanceState.getSerializable(STATE_LIST_DATA);
    }

    /**
     * 重新加载数据
     */
    public void onLoad() {
        // 正在加载或正在加载更多时不重复请求
        if (mRefreshListData.state == 1 ||
                mRefreshListData.state == 3) {
            // do nothing
            return;
        }
        // The loading state is pushed to the view before the request, so the spinner or loading
        // view appears first.
        updateRefreshListData(mRefreshListData.onLoading());
        // 从第一页开始加载数据
        loadInternal();
    }

    private void loadInternal() {
        // A reload always asks for page 1 at the configured page size; pagination is updated
        // before the view so the calculator already reflects the result.
        onLoad(1, mPageSize, new LoadCallback<RefreshListSupport<T>>() {
            @Override
            public void onSuccess(@NonNull RefreshListSupport<T> data) {
                //更新分页信息
                updatePagination(data);
                updateRefreshListData(mRefreshListData.onLoadSuccess(data.getListData(),
                        data.getCurrentPage(), data.getTotalPage()));
            }

            @Override
            public void onError(@Nullable Exception e) {
                updateRefreshListData(mRefreshListData.onLoadError(e));
            }
        });
    }

    /**
     * 加载下一页数据
     */
    public void onLoadMore() {
        // 正在加载或正在加载更多时不重复请求
        if (mRefreshListData.state == 1 ||
                mRefreshListData.state == 3) {
            // do nothing
            return;
        }
        // Whether a next page exists is asked of the list data here, while the page number to
        // request comes from mPageCalculator in loadMoreInternal.
        if (!mRefreshListData.hasNextPage()) {
            // 没有更多数据 do nothing
            return;
        }
        updateRefreshListData(mRefreshListData.onLoadingMore());
        loadMoreInternal();
    }

    private void loadMoreInternal() {
        // getNextPage gives the current page plus one, e.g. 3 after page 2 of 45 items at 20 per
        // page, or 0 when the calculator sees no next page.
        onLoad(mPageCalculator.getNextPage(), mPageCalculator.getPageSize(), new LoadCallback<RefreshListSupport<T>>() {
            @Override
            public void onSuccess(@NonNull RefreshListSupport<T> data) {
                //更新分页信息
                updatePagination(data);
                updateRefreshListData(mRefreshListData.onLoadMoreSuccess(data.getListData(),
                        data.getCurrentPage(), data.getTotalPage()));
            }

            @Override
            public void onError(@Nullable Exception e) {
                updateRefreshListData(mRefreshListData.onLoadMoreError(e));
            }
        });
    }

    /**
     * 子类需要实现此函数发起具体的数据加载操作，数据加载结果应该调用callback将其返回
     *
     * @param page      当前请求的查询页
     * @param pageSize  此次请求指定的每页大小
     * @param callback  加载结果回调
     */
    protected abstract void onLoad(int page, int pageSize, LoadCallback<RefreshListSupport<T>> callback);

    /**
     * 更新视图
     */
    protected void updateRefreshListData(RefreshListData<T> refreshListData) {
        // Every state change passes through here, so mRefreshListData always holds what was last
        // sent to the view; with no view attached it is only stored, and subscribe pushes it
        // later.
        mRefreshListData = refreshListData;
        final IRefreshListView<T> view = getView();
        if (view != null) {
            view.setRefreshListData(mRefreshListData);
        }
    }

    protected RefreshListData<T> getRefreshListData() {
        return mRefreshListData;
    }

    private void updatePagination(RefreshListSupport<T> listData) {
        List<T> list = listData.getListData();
        int page = listData.getCurrentPage();
        int count = listData.getTotalItem();
        // A first-page result means the list was reloaded, so the calculator is reset before the
        // new page is recorded.
        if (page == 1) {
            // 如果新的分页返回的是第一页，表明需要刷新整个列表，reset一下分页器
            mPageCalculator.reset();
        }
        // A null list counts as zero items, which in stop-on-short-page mode marks this page as
        // the last.
        mPageCalculator.setPageResult(page, list != null ? list.size() : 0);
        mPageCalculator.setCount(count);
    }

    /**
     * 用于计算分页
     */
    private class PageCalculator {
        // 是否在当前页的数据不满的情况下停止加载下一页
        private final boolean mStopOnPageNotFull;
        // 每页个数
        private final int mPageSize;
        // 总数目
        private int mCount = 0;
        // 总页数
        private int mPageTotal = Integer.MAX_VALUE;
        // 当前页
        private int mPage;
        // 没有更多时的停止的页位置
        private int mStoppedPage = Integer.MAX_VALUE;

        /**
         * 构造函数
         *
         * @param pageSize          每页个数
         * @param stopOnPageNotFull 是否在当前页的数据不满的情况下停止加载下一页
         */
        @SuppressWarnings("unused")
        public PageCalculator(int pageSize, boolean stopOnPageNotFull) {
            mPageSize = pageSize;
            mStopOnPageNotFull = stopOnPageNotFull;
        }

        /**
         * 构造函数, 默认在当前页的数据不满的情况下依然加载下一页
         *
         * @param pageSize 每页个数
         */
        public PageCalculator(int pageSize) {
            this(pageSize, false);
        }

        public boolean isStopOnPageNotFull() {
            return mStopOnPageNotFull;
        }

        public int getPageSize() {
            return mPageSize;
        }

        public void setPage(int page) {
            if (page < 0) {
                throw new IllegalArgumentException("Invalid page:" + page);
            }
            mPage = page;
        }

        public int getPage() {
            return mPage;
        }

        public void setCount(int count) {
            if (count < 0) {
                throw new IllegalArgumentException("Invalid count:" + count);
            }
            // The page total rounds up: 45 items at 20 per page give 45 / 20 = 2, plus 1 for the
            // remainder of 5, so 3 pages; 40 items give exactly 2; 0 items give 0, so hasNextPage
            // is false.
            mCount = count;
            // 计算页面总数
            mPageTotal = mCount / mPageSize + (mCount % mPageSize == 0 ? 0 : 1);
        }

        public int getCount() {
            return mCount;
        }

        /**
         * 计算分页的offset
         */
        @SuppressWarnings("unused")
        public int computeOffset(int page) {
            // Offsets are 1-based: page 3 at 20 per page gives 41, and computeLimit gives 60, the
            // last item's position on that page.
            return (page - 1) * mPageSize + 1;
        }

        /**
         * 计算分页的limit
         */
        @SuppressWarnings("unused")
        public int computeLimit(int page) {
            return page * mPageSize;
        }

        public boolean hasNextPage() {
            boolean hasNext;
            // Until setCount runs, mPageTotal stays Integer.MAX_VALUE, so any page counts as
            // having a next one; in stop mode the bound is the first short page recorded.
            if (mStopOnPageNotFull) {
                hasNext = mPage < mStoppedPage;
            } else {
                hasNext = mPage < mPageTotal;
            }
            return hasNext;
        }

        public boolean hasPrevPage() {
            return mPage > 1;
        }

        /**
         * 计算下一页页号
         *
         * @return 下一页的页号 如果没有下一页则返回0
         */
        public int getNextPage() {
            return hasNextPage() ? mPage + 1 : 0;
        }

        /**
         * 计算上一页页号
         *
         * @return 上一页的页号 如果没有上一页则返回0
         */
        @SuppressWarnings("unused")
        public int getPrevPage() {
            return hasPrevPage() ? mPage - 1 : 0;
        }

        public void setPageResult(int page, int count) {
            // In stop mode, a page with fewer items than the page size, e.g. 5 of 20, becomes the
            // stopped page, so hasNextPage turns false once it is the current page.
            mPage = page;
            if (mStopOnPageNotFull) {
                if (count < mPageSize) {
                    mStoppedPage = page;
                }
            }
        }

        public void reset() {
            // Page 0 makes getNextPage return 1 when a next page exists; mCount and the page total
            // are left for the setCount call that follows in updatePagination.
            mPage = 0;
            mStoppedPage = Integer.MAX_VALUE;
        }
    }
}
