/*
 * Lists LiveListEntity rows in a pull-to-refresh RecyclerView fed by an injected ListPresenter.
 * Loading always goes through onLoadStateChanged: false for the first load and for
 * pull-to-refresh, true when the adapter asks for more at the end of the list. The presenter
 * answers through showPage, which hands the rows and their refresh, has-more and error flags to
 * RefreshHelper. Tapping a row opens LiveDetailActivity with that row's id as the courseId extra.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.main.modules.home.live.ListContract;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LiveListEntity;
import com.valvotro.opencourse.ui.adapter.LiveListAdapter;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.jetbrains.annotations.NotNull;

public class LiveListActivity extends MstNewBaseViewActivity implements ListContract.ListView2 {

    @Inject
    ListContract.ListPresenter presenter;
    @BindView(R.id.live_list_refresh_layout)
    IRefreshView mSwipeRefreshLy;
    @BindView(R.id.live_list_rv)
    RecyclerView mRecyclerView;
    private LiveListAdapter mAdapter;

    @Override
    public void bindView(View v) {
        super.bindView(v);
        setTitle(R.string.str_live_sale);
        initViews();
        // Runs after initViews, so the adapter and listeners exist before the first page is
        // requested.
        presenter.onLoadStateChanged(false);
    }

    private void initViews() {
        mSwipeRefreshLy.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView pull) {
                presenter.onLoadStateChanged(false);
            }

            // Paging is driven by the adapter's load-more listener below, so this callback stays
            // empty.
            @Override
            public void onLoadMore(IRefreshView pull) {
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows arrive through showPage.
        mAdapter = new LiveListAdapter(null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveListEntity item = mAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(LiveListActivity.this, LiveDetailActivity.class);
                // Sent as a String because LiveDetailActivity's param injector reads courseId with
                // getString into liveId.
                intent.putExtra("courseId", String.valueOf(item.getId()));
                startActivity(intent);

                AnalyticsEvents.trackLivelistClickCourse(LiveListActivity.this);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.onLoadStateChanged(true);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showPage(@NotNull List<?> list, boolean
            refresh, boolean hadMore, boolean isError) {
        RefreshHelper.refreshData(mSwipeRefreshLy, mRecyclerView, list, refresh, hadMore, isError, false);

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_live_list;
    }
}
