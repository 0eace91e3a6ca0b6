/*
 * Wires a pull-to-refresh view and a BaseQuickAdapter-backed RecyclerView together and ends their
 * loading states after a request finishes. setupRecyclerView is called once to configure the list
 * and route pull-to-refresh and load-more events to an ItemClickListener; when data arrives,
 * refreshData applies it, while stopRefresh and stopRefreshAndLoad only end the spinners. Each of
 * them ends the pull-to-refresh state after a 500 ms delay on the main thread.
 */
package com.syverex.la.framework.ui;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.framework.pullrefresh.ItemClickListener;
import com.syverex.la.kernal.util.process.ProcessUtils;

import java.util.List;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

public class RefreshHelper {

    /**
     * 停止下拉刷新
     */
    public static void stopRefresh(final IRefreshView refreshView, final boolean isSuccess) {
        // isRefreshing is checked now, not when the delayed task runs, so a refresh that ends
        // within the 500 ms still gets refreshComplete called.
        if (refreshView.isRefreshing()) {
            ProcessUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.refreshComplete(isSuccess);
                }
            }, 500);
        }
    }

    public static void stopRefreshAndLoad(final IRefreshView refreshView, final BaseQuickAdapter adapter, final boolean isSuccess) {
        if (refreshView.isRefreshing()) {
            ProcessUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.refreshComplete(isSuccess);
                }
            }, 500);
        }
        // Load-more ends at once, without the delay used for pull-to-refresh; a failure lets the
        // adapter show its retry state.
        if (adapter.isLoading()) {
            if (isSuccess) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreFail();
            }
        }
    }

    public static void setupRecyclerView(final IRefreshView refreshView, RecyclerView recyclerView,
                                         BaseQuickAdapter adapter, boolean showSplitLine,
                                         boolean canLoadMore, final ItemClickListener itemClickListener) {
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size tells RecyclerView that content changes do not alter the view's own size, so
        // it can skip a full re-layout on updates.
        recyclerView.setHasFixedSize(true);
        if (showSplitLine) {
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations makes notifyItemChanged rebind a row in place instead of
        // cross-fading it.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter listAdapter, View view, int i) {
                // Row clicks are forwarded with the adapter, clicked view and position.
                itemClickListener.onItemClick(listAdapter, view, i);
            }
        });

        if (canLoadMore) {
            // The load-more listener is attached only when canLoadMore is true, and reports with
            // the refresh view so the callback can end it later.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (itemClickListener != null) {
                        itemClickListener.onLoadMore(refreshView);
                    }
                }
            }, recyclerView);
        }

        // Load-more starts switched off even when a listener was attached above.
        adapter.setEnableLoadMore(false);
        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView reFreshAble) {
                if (itemClickListener != null) {
                    // Reports the refresh view given to setupRecyclerView rather than the
                    // callback's argument.
                    itemClickListener.onPullrefresh(refreshView);
                }
            }

            @Override
            public void onLoadMore(IRefreshView reFreshAble) {

            }

        });
    }

    public static void refreshData(final IRefreshView refreshView, RecyclerView recyclerView, List datas,
                                   boolean success, boolean isRefresh, boolean hasNext, boolean loadingComplete) {
        // A null refresh view is allowed here, unlike in the two stop methods.
        if (refreshView != null && refreshView.isRefreshing()) {
            ProcessUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshView.refreshComplete(success);
                }
            }, 500);
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only BaseQuickAdapter lists are updated; with any other adapter only the refresh spinner
        // is handled.
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter listAdapter = (BaseQuickAdapter) adapter;
            if (isRefresh) {
                if (success) {
                    // A first page too short to fill the screen turns off load-more, so it is not
                    // triggered at once; the new list then replaces all rows.
                    listAdapter.disableLoadMoreIfNotFullPage(recyclerView);
                    listAdapter.setNewData(datas);
                    if (hasNext) {
                        listAdapter.loadMoreComplete();
                    } else {
                        // With no further pages, load-more ends and loadingComplete is passed on
                        // as the adapter's end-state flag.
                        listAdapter.loadMoreEnd(loadingComplete);
                    }
                }
            } else {
                if (success) {
                    if (hasNext) {
                        listAdapter.loadMoreComplete();
                    } else {
                        listAdapter.loadMoreEnd(loadingComplete);
                    }
                    // datas is not used on this path; the rows shown are whatever the adapter's
                    // own list holds when this refresh runs.
                    listAdapter.notifyDataSetChanged();
                } else {
                    listAdapter.loadMoreFail();
                }

            }

        }
    }
}
