/*
 * Shows the current user's favorite courses in a two-column grid, with pull-to-refresh and
 * load-more paging of 10 items per request. kklCreate runs initVariables, initViews and loadData
 * in that order. pageIndex is the shared paging cursor: refresh resets it to 1, and each non-empty
 * page that arrives advances it. loadData requests the page from AccountHttp.getMyFavoritesList.
 * Its callback either replaces or appends to mList and switches between the loading, list, empty
 * and no-network views.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.MyFavoritesMapper;
import com.valvotro.opencourse.entity.RecommendCourse;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.valvotro.opencourse.ui.adapter.MyFavoritesAdapter;
import com.valvotro.opencourse.ui.recyclerView.LoadMoreRecyclerView;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

/**
 * @description: 我的收藏界面
 */
public class MyFavoritesActivity extends NoCrashActivity {
    @ViewInject(R.id.my_favorites_rv)
    private LoadMoreRecyclerView mRecyclerView;

    @ViewInject(R.id.my_favorites_no_data_ll)
    private LinearLayout mNoDataView;

    @ViewInject(R.id.my_favorites_refresh_layout)
    private SwipeRefreshLayout mSwipeRefreshLy;

    @ViewInject(R.id.no_net_view)
    private View mNoNetView;
    @ViewInject(R.id.emptyView)
    private View mLoadingView;

    /**
     * The adapter was built on this same list instance, so clearing or appending here changes what
     * it shows once it is notified.
     */
    private ArrayList<RecommendCourse> mList;
    private MyFavoritesAdapter mAdapter;
    /**
     * Next 1-based page to request. A value of 1 means the next successful response replaces the
     * list instead of appending to it.
     */
    private int pageIndex;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_my_favorites);
    }

    @Override
    protected void kklCreate(Bundle bundle) {
        // initVariables must come first, because initViews hands mAdapter to the RecyclerView and
        // would otherwise pass null.
        initVariables();
        initViews(bundle);

        loadData();
    }

    private void initVariables() {
        setTitle(R.string.str_my_collection);

        mList = new ArrayList<>();
        mAdapter = new MyFavoritesAdapter(mList);
        pageIndex = 1;
    }

    private void initViews(Bundle bundle) {
        mSwipeRefreshLy.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh hides the list and shows the loading view, then resets pageIndex to 1 so
                // that the response takes the replace branch.
                mSwipeRefreshLy.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadData();
            }
        });

        mRecyclerView.setHasFixedSize(true);
        // The grid has 2 spans. The lookup below returns 1 for half-width items and 2 for full-row
        // items.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of type 3 take one column, all others the full row
                if (mRecyclerView.getItemType(position) == 3) {
                    return 1;
                }

                return 2;
            }
        });

        mAdapter.setOnRecyclerViewListener(new MyFavoritesAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                // The click position is used directly as an index into mList, so adapter rows must
                // line up with list positions.
                KklPlayerActivity.OpenKklPlayerPortrait(mContext, mList.get(position).getId(), "0");
                AnalyticsEvents.trackMyFavoritesCourseClick(MyFavoritesActivity.this);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more reuses loadData. After the first page pageIndex is above 1, so the
                // response takes the append branch.
                loadData();
            }
        });
    }

    private void loadData() {
        // When offline, the list, refresh layout and loading views are hidden and only the
        // no-network view is shown.
        if (Utils.getNetworkState(MyFavoritesActivity.this).equals(Utils.NETWORK_STATE.OFFLINE)) {
            if (mNoNetView != null) {
                mNoNetView.setVisibility(View.VISIBLE);
            }

            mSwipeRefreshLy.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        } else {
            mNoNetView.setVisibility(View.GONE);//无网络隐藏

            // Requests page pageIndex with a page size of 10. The full-page check below compares
            // against the same 10.
            AccountHttp.getMyFavoritesList(AccountManager.getUserId(this), pageIndex, 10, new H.CallBack() {
                @Override
                public void onResult(boolean success, String statusCode, String result) {
                    MyFavoritesMapper mMyFavoritesMapper = ResultVerify.jsonVerify(mContext, success, statusCode,
                            result, MyFavoritesMapper.class, R.string.get_my_favorites_list_error);
                    // When jsonVerify returns null, mList and pageIndex are left as they were and
                    // the list is shown again.
                    if (mMyFavoritesMapper != null) {
                        // Page 1 covers both the first load and a refresh, so old items are
                        // cleared before the new ones are added.
                        if (pageIndex == 1) {
                            mList.clear();
                            // A null or empty first page shows the no-data view and hides
                            // everything else.
                            if (null == mMyFavoritesMapper.getData().getFavoriteVoList() || mMyFavoritesMapper.getData().getFavoriteVoList().size() == 0) {
                                mSwipeRefreshLy.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.GONE);
                                mLoadingView.setVisibility(View.GONE);
                                mNoDataView.setVisibility(View.VISIBLE);
                            } else {
                                mNoDataView.setVisibility(View.GONE);
                                mList.addAll(mMyFavoritesMapper.getData().getFavoriteVoList());

                                //设置布局
                                mLoadingView.setVisibility(View.GONE);
                                mSwipeRefreshLy.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                                // Advances the cursor, for example from 1 to 2, so that the next
                                // load-more asks for page 2.
                                pageIndex++;


                                //当前数据等于一页的最大数，则允许继续请求新的数据，
                                //否则说明当前数据已全部加载完成，不允许再请求更多数据
                                if ((mMyFavoritesMapper.getData().getFavoriteVoList()).size() == 10) {
                                    // Example: a first page of 10 items turns auto load-more on,
                                    // while a page of 7 does not call this, leaving the setting as
                                    // it was.
                                    mRecyclerView.setAutoLoadMoreEnable(true);
                                }
                            }

                            // The adapter is notified and the spinner stopped in both the empty
                            // and the filled first-page cases.
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                            mSwipeRefreshLy.setRefreshing(false);
                        } else {
                            // In the append branch, notifyMoreFinish is called before the new
                            // items are added to mList.
                            mRecyclerView.notifyMoreFinish(true);
                            mLoadingView.setVisibility(View.GONE);
                            mSwipeRefreshLy.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            if (null == mMyFavoritesMapper.getData().getFavoriteVoList() || mMyFavoritesMapper.getData().getFavoriteVoList().size() == 0) {
                                // An empty later page turns auto load-more off and tells the user
                                // there are no more favorites.
                                mRecyclerView.setAutoLoadMoreEnable(false);

                                ToastHelper.show(MyFavoritesActivity.this, "没有更多收藏啦");
                            } else {
                                mList.addAll(mMyFavoritesMapper.getData().getFavoriteVoList());
                                // There is no size check on later pages, for example page 2 with 4
                                // items moves pageIndex to 3. Auto load-more stays on, so the next
                                // request may come back empty and reach the branch above.
                                pageIndex++;
                            }
                        }
                    } else {
                        // On failure the list is shown again and the spinner stopped. Only a
                        // load-more request (pageIndex above 1) is also marked finished.
                        mLoadingView.setVisibility(View.GONE);
                        mSwipeRefreshLy.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mSwipeRefreshLy.setRefreshing(false);
                        if (pageIndex > 1) {
                            mRecyclerView.notifyMoreFinish(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * The reload button is bound to this method by annotation. Retrying keeps the current
     * pageIndex, so it reloads the page that failed rather than starting over at 1.
     */
    @OnClick({R.id.reload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reload:
                AnalyticsEvents.trackReloadClick(this);
                mLoadingView.setVisibility(View.VISIBLE);
                loadData();
                break;
        }
    }
}
