/*
 * Shows a paged, filterable list of school work and passes each user action to a presenter, which
 * answers later through one of the refreshViewFor methods. Startup runs in a fixed order: views
 * are bound, the adapter is attached, the loading state is shown, and only then does the presenter
 * get handleOnCreate. Pull-to-refresh and load-more lock each other out. A refresh turns off list
 * scrolling and a load-more turns off the swipe layout, and both are turned back on only by
 * showData. The show methods switch the screen between states by setting list visibility, the
 * status view mode, filter bar visibility and the status view's top margin.
 */
package com.valvotro.opencourse.schoolwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.view.pageStatus.PageStatusView;
import com.syverex.la.framework.view.widget.CustomLinearLayoutManager;
import com.syverex.la.training.modules.challenges.CommonLoadMoreView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.SchoolWorkDatas.SchoolWork;
import com.valvotro.opencourse.utils.Utils;
import com.valvotro.opencourse.schoolwork.detail.SchoolWorkDetailActivity;
import com.valvotro.opencourse.ui.activity.NoCrashActivity;

import java.util.List;

public class SchoolWorkListActivity extends NoCrashActivity implements ISchoolWorkListContract.IView {

    private TextView mTvBack;
    private TextView mTvTitle;
    private RecyclerView mRvList;
    private SwipeRefreshLayout mSrl;
    private SchoolWorkListAdapter mAdapter;
    private CustomLinearLayoutManager mLayoutManager;
    private FiltrateViewGroup mFiltrateViewGroup;
    private PageStatusView mPageStatusView;

    /**
     * Built while the activity instance is constructed, with this activity as its view; the views
     * it calls back are bound later, in kklCreate.
     */
    private ISchoolWorkListContract.IPresenter mPresenter = new SchoolWorkListPresenter(this);

    private PageStatusView.PageStatusClickListener pageStatusClickListener = new PageStatusView.PageStatusClickListener() {
        @Override
        public void onClick(String view) {
            // The status view reports the clicked state as a string, and only "0" is handled: the
            // screen goes back to loading and the presenter reloads. The filter bar stays visible
            // during that load only when a filter has been chosen, and the presenter gets the same
            // flag.
            switch (view) {
                case "0":
                    showLoading(!mFiltrateViewGroup.isFiltrateEmpty());
                    mPresenter.handleOnReload(mFiltrateViewGroup.isFiltrateEmpty());
                    break;
            }
        }
    };

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_tv_back:
                    finish();
                    break;
            }
        }
    };

    private FiltrateViewGroup.FiltrateTitleClickListener filtrateTitleClickListener = new FiltrateViewGroup.FiltrateTitleClickListener() {
        @Override
        public void onClickCondition(String filtrateId, SchoolWorkFiltrate.FiltrateCondition condition) {
            // Picking a filter condition always keeps the filter bar visible while the filtered
            // list loads.
            showLoading(true);
            mPresenter.handleOnFiltrateConditionClick(filtrateId, condition);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // List scrolling stays locked until a result comes back and showData calls initScroll.
            mLayoutManager.setScrollEnabled(false);
            mPresenter.handleOnRefreshListener();
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh stays off while a page is loading and is turned back on by showData
            // when the page arrives.
            mSrl.setEnabled(false);
            mPresenter.handleOnRequestLoadMoreListener();
        }
    };

    private com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The adapter's getter is bounds-checked and returns null outside the data, and rows
            // without an id are ignored. The presenter learns the item's finished flag and id
            // before the detail screen opens.
            SchoolWork schoolWork = ((SchoolWorkListAdapter)adapter).getItemAtPosition(position);
            if(null != schoolWork && !TextUtils.isEmpty(schoolWork.id)) {
                mPresenter.handleOnClickForItem(schoolWork.isFinished(), schoolWork.id);
                SchoolWorkDetailActivity.start(SchoolWorkListActivity.this, schoolWork.id);
            }
        }
    };

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_schoolwork_list);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initView();
        initAdapter();
        // The first load hides the filter bar and removes the status view's top margin. After that
        // the presenter receives the launch intent and any saved state.
        showLoading(false);
        mPresenter.handleOnCreate(getIntent(), savedInstanceState);
    }

    /**
     * Must run after initView, because mRvList is bound there and the load-more listener is
     * attached to it.
     */
    private void initAdapter() {
        mLayoutManager = new CustomLinearLayoutManager(this);
        mAdapter = new SchoolWorkListAdapter();
        mAdapter.setOnLoadMoreListener(requestLoadMoreListener, mRvList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Replaces the adapter's default load-more footer with this screen's own layout.
        mAdapter.setLoadMoreView(CommonLoadMoreView.ofLayout(R.layout.view_load_more_schoolwork_list));

        mRvList.setLayoutManager(mLayoutManager);
        // Row clicks are caught by a touch listener on the RecyclerView, not by the adapter.
        mRvList.addOnItemTouchListener(onItemClickListener);
        mRvList.setAdapter(mAdapter);
    }

    private void initView() {
        mTvBack = (TextView) findViewById(R.id.title_tv_back);
        mTvTitle = (TextView) findViewById(R.id.title_tv_title);
        mTvTitle.setText(R.string.str_schoolwork_title);
        mTvBack.setOnClickListener(listener);
        mPageStatusView = (PageStatusView) findViewById(R.id.school_work_psv);
        mPageStatusView.setPageStatusClickListener(pageStatusClickListener);

        mSrl = (SwipeRefreshLayout) findViewById(R.id.schoolwork_srl_refresh);
        mSrl.setOnRefreshListener(onRefreshListener);

        mRvList = (RecyclerView) findViewById(R.id.schoolwork_rv_list);
        mFiltrateViewGroup = (FiltrateViewGroup) findViewById(R.id.schoolwork_fvg);
        mFiltrateViewGroup.setFiltrateTitleClickListener(filtrateTitleClickListener);
    }

    @Override
    public void refreshViewForRefreshReqSuccess(boolean isLastPage, String currentTime, List<SchoolWork> list) {
        showData();
        mAdapter.refreshData(currentTime, list);
        hideSwipeRefresh();
        if (isLastPage) {
            showNoMore();
        } else {
            hideLoadMoreRefresh();
        }
    }

    @Override
    public void refreshViewForLoadMoreReqSuccess(boolean isLastPage, String currentTime, List<SchoolWork> list) {
        showData();
        mAdapter.addData(currentTime, list);
        if (isLastPage) {
            showNoMore();
        } else {
            hideLoadMoreRefresh();
        }
    }

    @Override
    public void refreshViewForNoMoreData(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
        showData();
        showNoMore();
    }

    @Override
    public void refreshViewForNoNetwork(boolean noFiltrate, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
        showNoNetwork(noFiltrate);
        hideLoadMoreRefresh();
        hideSwipeRefresh();
    }

    @Override
    public void refreshViewForEmpty(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
        showEmpty();
        hideSwipeRefresh();
        hideLoadMoreRefresh();
    }

    @Override
    public void refreshViewForFiltrate(List<SchoolWorkFiltrate.Filtrate> list) {
        mFiltrateViewGroup.refreshDataForFiltrateViewGroup(list);
    }

    @Override
    public void refreshViewForSchoolWorkFinishStatus(String homeworkId) {
        mAdapter.refreshDataFinishStatus(homeworkId);
    }

    /**
     * The cast assumes the status view's parent is a RelativeLayout. A 40dp top margin leaves room
     * for the filter bar when it is shown; with the bar hidden the margin is zero.
     */
    public void showLoading(boolean isShowFiltrate) {
        mSrl.setVisibility(View.VISIBLE);
        mPageStatusView.setPageStatusMode("0");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPageStatusView.getLayoutParams();
        if (isShowFiltrate) {
            params.setMargins(0, Utils.dip2px(this, 40f), 0, 0);
            mFiltrateViewGroup.setVisibility(View.VISIBLE);
        } else {
            params.setMargins(0, 0, 0, 0);
            mFiltrateViewGroup.setVisibility(View.GONE);
        }
        mPageStatusView.setLayoutParams(params);

        mRvList.setVisibility(View.GONE);
        // Every state other than data turns off the refresh gesture; only showData turns it back
        // on.
        mSrl.setEnabled(false);
    }

    /**
     * The data state always shows the filter bar and keeps the 40dp margin. It ends with
     * initScroll, which undoes the locks set by onRefresh and onLoadMoreRequested.
     */
    public void showData() {
        mSrl.setVisibility(View.VISIBLE);
        mRvList.setVisibility(View.VISIBLE);
        mSrl.setEnabled(true);
        mFiltrateViewGroup.setVisibility(View.VISIBLE);
        mPageStatusView.setPageStatusMode("5");

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPageStatusView.getLayoutParams();
        params.setMargins(0, Utils.dip2px(this, 40f), 0, 0);
        mPageStatusView.setLayoutParams(params);

        initScroll();
    }

    /**
     * Works like showLoading with the flag reversed: true here hides the filter bar.
     */
    public void showNoNetwork(boolean noFiltrate) {
        mSrl.setVisibility(View.VISIBLE);
        mPageStatusView.setPageStatusMode("2");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPageStatusView.getLayoutParams();
        if (noFiltrate) {
            params.setMargins(0, 0, 0, 0);
            mFiltrateViewGroup.setVisibility(View.GONE);
        } else {
            params.setMargins(0, Utils.dip2px(this, 40f), 0, 0);
            mFiltrateViewGroup.setVisibility(View.VISIBLE);
        }
        mPageStatusView.setLayoutParams(params);

        mRvList.setVisibility(View.GONE);
        mSrl.setEnabled(false);
    }

    /**
     * Unlike showLoading(false), the empty state keeps the filter bar visible, with the matching
     * 40dp margin.
     */
    public void showEmpty() {
        mSrl.setVisibility(View.VISIBLE);
        mPageStatusView.setPageStatusMode("3");

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPageStatusView.getLayoutParams();
        params.setMargins(0, Utils.dip2px(this, 40f), 0, 0);
        mPageStatusView.setLayoutParams(params);

        mFiltrateViewGroup.setVisibility(View.VISIBLE);
        mRvList.setVisibility(View.GONE);
        mSrl.setEnabled(false);
    }

    /**
     * Stops the spinner only if a refresh is actually running.
     */
    private void hideSwipeRefresh() {
        if (mSrl.isRefreshing()) {
            mSrl.setRefreshing(false);
        }
    }

    private void hideLoadMoreRefresh() {
        mAdapter.loadMoreComplete();
    }

    private void showNoMore() {
        // Passing false keeps the end-of-list footer visible rather than removing it.
        mAdapter.loadMoreEnd(false);
    }

    private void initScroll() {
        //设置允许滑动
        mLayoutManager.setScrollEnabled(true);
        //可以刷新
        mSrl.setEnabled(true);
    }

    /**
     * Adds no extras, so handleOnCreate gets an intent that names only this activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SchoolWorkListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFiltrateViewGroup.isFiltrateConditionShown()) {
                mFiltrateViewGroup.close();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is notified on every resume, including the return from the detail screen
        // opened by a row click.
        mPresenter.handleOnResume();
    }
}
