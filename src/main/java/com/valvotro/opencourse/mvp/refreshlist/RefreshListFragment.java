/*
 * Hosts a paged RecyclerView list with pull-to-refresh, load-more and full-screen placeholders for
 * loading, empty, error and no-network cases, and leaves data fetching to a RefreshListPresenter.
 * The layout is chosen in onCreate and wired up in kklCreateView; the adapter and the presenter
 * subscription come in onActivityCreated. The presenter is saved with the instance state and
 * unsubscribed in onDestroyView. Each user action (swiping, tapping a placeholder, scrolling to
 * the list end, or the adapter's load-more renderer) goes to the presenter, which replies through
 * setRefreshListData. That method maps the list's state number, and whether items exist, to which
 * views are visible and whether pull-to-refresh is enabled.
 */
package com.valvotro.opencourse.mvp.refreshlist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.mvp.NoCrashMvpFragment;
import com.valvotro.opencourse.utils.Utils;

/**
 * 支持下拉刷新以及上拉加载更多的RecyclerView列表的Fragment
 *
 * @param <T>    列表数据项类型
 * @param <V>    View接口类型
 * @param <P>    Presenter类型
 * @see IRefreshListView
 */
public abstract class RefreshListFragment<T, V extends IRefreshListView<T>, P extends RefreshListPresenter<T, V>>
        extends NoCrashMvpFragment<V, P>
        implements IRefreshListView<T>, LoadMoreRenderer.OnLoadMoreListener {

    /**
     * Bundle key under which a layout resource id can be passed in; a missing or non-positive
     * value falls back to getLayout().
     */
    private static final String ARG_LAYOUT = "layout";
    private static final int DEFAULT_LAYOUT = R.layout.fragment_default_refresh_list;

    private int mLayout;

    private View mLoadingView;
    private View mEmptyView;
    private View mNoNetworkView;
    private View mLoadErrorView;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private LinearLayoutManager mLayoutManager;

    private RefreshListAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mLayout = args.getInt(ARG_LAYOUT, 0);
        }
        // mLayout is still 0 when there are no arguments or the key is absent, since getInt
        // defaults to 0 here, so both cases and any non-positive id fall through to getLayout().
        if (mLayout <= 0) {
            // 如果没有传入自定义layout，使用默认layout。
            mLayout = getLayout();
        }
    }

    /**
     * 子类可以override此函数来自定义使用ResId或者override本类的kklCreateView函数来完全自定义布局。
     */
    protected int getLayout() {
        return DEFAULT_LAYOUT;
    }

    @Override
    protected View kklCreateView(LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain views with all six ids looked up below, because
        // listeners are attached here and visibility is set later without null checks.
        View view = inflater.inflate(mLayout, container, false);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_list_swipe);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.refresh_list_content);
        mEmptyView = view.findViewById(R.id.refresh_list_empty);
        mNoNetworkView = view.findViewById(R.id.refresh_list_no_network);
        mLoadErrorView = view.findViewById(R.id.refresh_list_error);
        mLoadingView = view.findViewById(R.id.refresh_list_load_indicator);

        // Tapping the empty, no-network or error placeholder retries by starting a fresh load from
        // the first page, the same as a pull-to-refresh.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        mNoNetworkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        mLoadErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Infinite scroll: onScrolled records the last visible adapter position, and once
        // scrolling settles onScrollStateChanged asks for the next page if that position is the
        // adapter's final item.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int mLastVisibleItemPosition;
            private int mLastVisibleItemEnd;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // -1 means no item was visible; mAdapter is null until onActivityCreated and
                    // again after onDestroyView.
                    if (mLastVisibleItemPosition != -1 && mAdapter != null) {
                        int itemCount = mAdapter.getItemCount();
                        // E.g. with 21 items, a stop that leaves position 20 on screen calls
                        // loadMore(); the presenter ignores it while a load is running or when
                        // there is no next page.
                        if (mLastVisibleItemPosition == itemCount - 1) {
                            // 滚动停止时最后一项可见，加载下一页
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // findLastVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when nothing
                // is laid out.
                mLastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                if (mLastVisibleItemPosition != -1) {
                    View view = mLayoutManager.findViewByPosition(mLastVisibleItemPosition);
                    mLastVisibleItemEnd = view.getTop() + view.getHeight();
                } else {
                    mLastVisibleItemEnd = -1;
                }
            }
        });
        return view;
    }

    @Override
    protected void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set here rather than in kklCreateView; subscribe runs last so the first
        // setRefreshListData call it triggers already finds an adapter on the RecyclerView.
        mAdapter = obtainAdapter();
        if (mAdapter == null) throw new IllegalStateException("Adapter is null");
        mAdapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.subscribe(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the presenter write its paging state and list data into the same Bundle that
        // onActivityCreated later hands back to subscribe.
        mPresenter.save(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();

        // Views are released because the fragment can outlive its view; calls arriving afterwards
        // are dropped by the getView() check in setRefreshListData or by the mAdapter null checks
        // below.
        mSwipeRefreshLayout = null;
        mRecyclerView = null;
        mEmptyView = null;
        mNoNetworkView = null;
        mLoadErrorView = null;
        mLoadingView = null;
        mAdapter = null;
    }

    /**
     * 获取Adapter实例，子类需要实现此函数并返回一个RefreshListAdapter或者其自定义实现。
     *
     * @return RefreshListAdapter
     */
    @NonNull
    protected abstract RefreshListAdapter obtainAdapter();

    /**
     * 下拉刷新
     */
    public final void refresh() {
        // Both entry points only forward to the presenter, which decides whether a request is
        // already in flight.
        mPresenter.onLoad();
    }

    /**
     * 请求加载下一页数据
     */
    public final void loadMore() {
        mPresenter.onLoadMore();
    }

    /**
     * Called by the adapter's load-more renderer, registered via setOnLoadMoreListener; it goes
     * through the same presenter guard as loadMore().
     */
    @Override
    public void onLoadMore() {
        mPresenter.onLoadMore();
    }

    @Override
    public void setRefreshListData(RefreshListData<T> refreshListData) {
        // Presenter callbacks may arrive after the view is destroyed, when the view fields are
        // null, so the update is dropped.
        if (getView() == null) {
            // 忽略
            return;
        }
        // With no items the swipe layout is hidden and one of the placeholder views below is meant
        // to fill the screen; the adapter is only updated when there are items, and the instanceof
        // test also skips a null adapter.
        boolean hasData = refreshListData.contentList != null && refreshListData.contentList.size() > 0;
        if (hasData) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            if (mAdapter instanceof RefreshListAdapter) {
                RefreshListAdapter refreshListAdapter = mAdapter;
                refreshListAdapter.update(refreshListData);
            }
        } else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
        switch (refreshListData.state) {
            // With items already shown, a reload keeps the list and shows the swipe spinner; with
            // none, the full-screen loading view appears and pull-to-refresh is disabled so a
            // second reload can't start from a swipe.
            case 1:
                // 加载中
                if (hasData) {
                    mLoadingView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    mNoNetworkView.setVisibility(View.GONE);
                    mLoadErrorView.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setEnabled(true);
                    mSwipeRefreshLayout.setRefreshing(true);
                    // 重新加载时先滚到顶部。
                    mRecyclerView.scrollToPosition(0);
                } else {
                    mLoadingView.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                    mNoNetworkView.setVisibility(View.GONE);
                    mLoadErrorView.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(false);
                }
                break;
            // A failure with items on screen only stops the spinner and keeps the list; with no
            // items, the placeholder depends on connectivity at this moment: the error view when
            // connected, the no-network view otherwise.
            case 2:
                // 加载失败
                if (hasData) {
                    mLoadingView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    mNoNetworkView.setVisibility(View.GONE);
                    mLoadErrorView.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setEnabled(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    mLoadingView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    if (Utils.isNetworkConnected(getContext())) {
                        mNoNetworkView.setVisibility(View.GONE);
                        mLoadErrorView.setVisibility(View.VISIBLE);
                    } else {
                        mNoNetworkView.setVisibility(View.VISIBLE);
                        mLoadErrorView.setVisibility(View.GONE);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSwipeRefreshLayout.setEnabled(false);
                }
                break;
            // Pull-to-refresh is disabled while the next page loads, so a reload can't be started
            // by a swipe alongside it.
            case 3:
                // 加载更多中
                mLoadingView.setVisibility(View.GONE);
                mNoNetworkView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.GONE);
                mLoadErrorView.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(false);
                break;
            // Overlays are hidden and pull-to-refresh is re-enabled; the refreshing spinner is
            // left as it was.
            case 4:
                mLoadingView.setVisibility(View.GONE);
                mNoNetworkView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.GONE);
                mLoadErrorView.setVisibility(View.GONE);
                mSwipeRefreshLayout.setEnabled(true);
                break;
            // In any other state the empty view appears only when there are no items, and tapping
            // it reloads.
            default:
                mLoadingView.setVisibility(View.GONE);
                mNoNetworkView.setVisibility(View.GONE);
                mLoadErrorView.setVisibility(View.GONE);
                if (hasData) {
                    mEmptyView.setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
                mSwipeRefreshLayout.setEnabled(true);
                mSwipeRefreshLayout.setRefreshing(false);
                break;
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        // Guards against calls made before onActivityCreated or after onDestroyView, when no
        // adapter is set.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
