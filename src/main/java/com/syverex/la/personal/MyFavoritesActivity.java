/*
 * Lists the user's favorites in a two-column grid that supports refresh and paging, with an
 * injected presenter supplying the data. bindView creates the adapter, wires the refresh view,
 * grid and listeners, then asks for the first page. The presenter returns pages through
 * showFavorites, which replaces or appends the data, and signals the end of a load through
 * dismissLoading. Tapping a favorite opens one of two detail screens, chosen by its source.
 */
package com.syverex.la.personal;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.router.core.RouteRequest;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.MyFavoritesEntity;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

public class MyFavoritesActivity extends MstNewBaseViewActivity implements MyFavoritesContract.MyFavoritesView {
    @BindView(R.id.my_favorites_refresh_layout)
    IRefreshView refreshView;
    @BindView(R.id.my_favorites_rv)
    RecyclerView mRecyclerView;

    @Inject
    MyFavoritesContract.MyFavoritesPresenter presenter;

    private FavoritesAdapter adapter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_favorites;
    }

    @Override
    public void bindView(View container) {
        super.bindView(container);
        // The adapter must exist before setupRecyclerView, which attaches listeners to it and
        // reads its view types; reversing these two calls would throw a NullPointerException.
        initAdapter();
        setupRecyclerView();
        presenter.loadFavorites(true);
    }

    /**
     * Besides creating the adapter with no data, this sets the screen title.
     */
    private void initAdapter() {
        setTitle(R.string.str_my_collection);
        adapter = new FavoritesAdapter(null);
    }

    private void setupRecyclerView() {
        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView refreshView) {
                presenter.loadFavorites(true);
            }

            @Override
            public void onLoadMore(IRefreshView refreshView) {

            }
        });
        // Two columns, so a span size of 2 fills a whole row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        ((android.support.v7.widget.SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // View type 3 takes one column, everything else spans the full row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows of view type 3 take one column, so two of them sit side by side; every
                // other type takes both columns. For example, a type-3 item at position 4 gets
                // span 1.
                return adapter.getItemViewType(position) == 3 ? 1 : 2;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is checked against the data size before the list is indexed, and
                // null entries are skipped.
                if (MyFavoritesActivity.this.adapter != null && MyFavoritesActivity.this.adapter.getData() !=
                        null && MyFavoritesActivity.this.adapter.getData().size() > position) {
                    MyFavoritesEntity entity = (MyFavoritesEntity) adapter.getData().get(position);
                    if (entity != null) {
                        // A source of "1" opens the course detail with a fixed "0" argument and
                        // logs an analytics event; "2" routes to the psycho course detail using
                        // the bizId; any other source does nothing.
                        if (TextUtils.equals("1", entity.getSource())) {
                            PlayLauncher.launchCourseDetails(mContext, entity.getBizId(), "0");
                            AnalyticsEvents.trackMyFavoritesCourseClick(MyFavoritesActivity.this);
                        } else if (TextUtils.equals("2", entity.getSource())) {
                            RouteRequest.of("/psycho/psyCourseDetail")
                                    .build()
                                    .withString("psychoCourseCommodityId", entity.getBizId())
                                    .navigate(mContext);
                        }
                    }
                }
            }
        });
        // The listener is bound to mRecyclerView so the adapter can request the next page,
        // loadFavorites(false), as the list scrolls near its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadFavorites(false);
            }
        }, mRecyclerView);
        // The adapter is attached only after all its listeners and the span lookup are in place.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showFavorites(boolean refresh, List<MyFavoritesEntity> data, boolean noMoreData) {
        if (adapter != null) {
            if (refresh) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            if (noMoreData) {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void dismissLoading(int errorType, boolean success) {
        // The refresh and load-more indicators are stopped before the base class handles the rest
        // of the dismissal.
        RefreshHelper.stopRefreshAndLoad(refreshView, adapter, success);
        super.dismissLoading(errorType, success);
    }
}
