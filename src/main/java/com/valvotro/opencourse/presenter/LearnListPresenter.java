/*
 * Drives a paged list of the user's courses. getNetData takes the views from the ILearnActivity
 * host, wires the RecyclerView, adapter, pull-to-refresh, reload button and item clicks, then
 * requests page 1. The response callback in getLearnList calls showWhatView to pick which of the
 * four panels is visible, and it either replaces the shared data list or appends to the adapter.
 * Refresh, reload and load-more all share mPageIndex and mTotalCount: refresh and reload reset to
 * page 1, and load-more moves forward while pages remain.
 */
package com.valvotro.opencourse.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LearnListMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.playmodule.playactivity.KklPlayerActivity;
import com.valvotro.opencourse.ui.activity.ILearnActivity;
import com.valvotro.opencourse.ui.activity.LiveDetailActivity;
import com.valvotro.opencourse.ui.adapter.LearnListAdapter;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LearnListPresenter implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private final Context mContext;
    private final ILearnActivity iLearnActivity;
    private View mNoNetView;
    private View mLoadingView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private LearnListAdapter learnListAdapter;
    /**
     * Passed to the adapter at construction; a page-1 result is copied into this list, and item
     * clicks read from it by position.
     */
    private List<LearnListMapper.LearnData.ListBean> data = new ArrayList<>();
    /**
     * 1-based page number sent with each request.
     */
    private int mPageIndex = 1;
    /**
     * Page count reported by the server, checked against mPageIndex before asking for the next
     * page.
     */
    private int mTotalCount;
    private View mEmpView;
    private ImageView reloadView;
    /**
     * Course status value that opens the video player; any other status opens the live detail
     * screen.
     */
    private static final int VIDEO_COURSE = 1;

    public LearnListPresenter(Context mContext, ILearnActivity iLearnActivity) {
        this.mContext = mContext;
        this.iLearnActivity = iLearnActivity;
    }

    /**
     * Order matters: initView fills the view fields that initData and initNetData use. Each call
     * also registers one more item touch listener on the RecyclerView.
     */
    public void getNetData() {
        initView();
        initData();
        initNetData();
    }

    private void initNetData() {
        // When offline, only the no-network panel is shown and no request is made; otherwise the
        // loading panel shows while the first request runs.
        if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
            showWhatView(false, false, true, false);
        } else {
            showWhatView(false, true, false, false);
            getLearnList();
        }
    }

    private void initData() {
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        learnListAdapter = new LearnListAdapter(data);
        learnListAdapter.setOnLoadMoreListener(this, recyclerView);
        learnListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(learnListAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is used as an index into data to pick the course.
                LearnListMapper.LearnData.ListBean listBean = data.get(position);
                if (listBean.getCourseStatusType() == VIDEO_COURSE) {
                    KklPlayerActivity.OpenKklPlayerPortrait(mContext,
                            listBean.getCommodityId(),"0");
                } else {
                    Intent intent = new Intent(mContext, LiveDetailActivity.class);
                    intent.putExtra("courseId", listBean.getCommodityId());
                    mContext.startActivity(intent);
                }
            }
        });
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloading starts from the first page again, so the result replaces the list
                // instead of being appended.
                mPageIndex = 1;
                initNetData();
            }
        });
    }

    private void initView() {
        swipeRefreshLayout = iLearnActivity.getDataView();
        mLoadingView = iLearnActivity.getLoadingView();
        mNoNetView = iLearnActivity.getErrorView();
        mEmpView = iLearnActivity.getEmpView();
        reloadView = iLearnActivity.getReloadView();
        recyclerView = iLearnActivity.getRv();
    }

    /**
     * Each flag sets its own panel to VISIBLE or GONE. Every call in this class passes exactly one
     * true, so one panel shows at a time; for example (false, true, false, false) shows only the
     * loading view.
     */
    public void showWhatView(boolean showList, boolean showLoading, boolean showNoNet, boolean showEmp) {
        if (showList) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
        }

        if (showLoading) {
            mLoadingView.setVisibility(View.VISIBLE);
        } else {
            mLoadingView.setVisibility(View.GONE);
        }

        if (showNoNet) {
            mNoNetView.setVisibility(View.VISIBLE);
        } else {
            mNoNetView.setVisibility(View.GONE);
        }
        if (showEmp) {
            mEmpView.setVisibility(View.VISIBLE);
        } else {
            mEmpView.setVisibility(View.GONE);
        }
    }

    private void getLearnList() {
        // Asks for page mPageIndex with 20 items per page.
        AccountHttp.getLearnCourseList(mPageIndex, 20, new H.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String json) {
                LearnListMapper mapper = ResultVerify.jsonVerify(mContext, isSuccess, statusCode, json,
                        LearnListMapper.class, R.string.get_learn_list_error);
                // ResultVerify returns null for a failed or rejected response, and that case is
                // shown as the no-network panel.
                if (mapper == null) {
                    showWhatView(false, false, true, false);
                    return;
                }

                // A null or empty list shows the empty panel and stops before the page count or
                // the adapter is touched.
                if (mapper.getData().getList() == null || mapper.getData().getList().size() == 0) {
                    showWhatView(false, false, false, true);
                    return;
                }

                showWhatView(true, false, false, false);
                mTotalCount = mapper.getData().getPageCount();

                // Page 1 replaces the whole list; for example, after a refresh the old rows are
                // cleared before the new 20 are added. Later pages are appended.
                if (mPageIndex == 1) {
                    List<LearnListMapper.LearnData.ListBean> list = mapper.getData().getList();
                    data.clear();
                    data.addAll(list);
                    learnListAdapter.notifyDataSetChanged();
                } else {
                    learnListAdapter.addData(mapper.getData().getList());
                }
                // Ends the adapter's load-more state so that scrolling to the end can ask for the
                // next page.
                learnListAdapter.loadMoreComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; the loading panel from initNetData shows progress
        // instead.
        swipeRefreshLayout.setRefreshing(false);
        mPageIndex = 1;
        initNetData();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with mTotalCount 3: at page 1 or 2 the index moves up and the next page is
        // fetched, and at page 3 the adapter is told that no more pages exist.
        if (mTotalCount > mPageIndex) {
            mPageIndex++;
            getLearnList();
        } else {
            learnListAdapter.loadMoreEnd(true);
        }

    }
}
