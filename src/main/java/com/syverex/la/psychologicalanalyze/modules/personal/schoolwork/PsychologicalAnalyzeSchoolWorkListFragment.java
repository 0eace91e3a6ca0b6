/*
 * Shows a paged list of school-work items with pull-to-refresh and load-more, and opens an item's
 * test or result page in a web view. Pull and load-more gestures lock scrolling and call the list
 * presenter. The presenter answers through showSchoolWorkList, showLoadMoreResult or
 * dismissLoading, and the first and last of these unlock scrolling via stopRefreshing. Opening an
 * item also hands its id to the finish-status presenter, whose answer arrives in showFinishStatus
 * and marks that row completed in the adapter.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.base.BaseCallback;
import com.syverex.la.framework.view.widget.CustomLinearLayoutManager;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkPresenter;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkContract.PsychologicalAnalyzeSchoolWorkView;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus.FinishStatusContract.StatusView;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus.FinishStatusContract.StatusPresenter;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus.PsychologicalAnalyzeSchoolWorkFinishedStatusEntity;
import com.syverex.la.router.core.RouteRequest;
import com.syverex.la.training.modules.challenges.CommonLoadMoreView;
import com.valvotro.opencourse.R;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener;

public class PsychologicalAnalyzeSchoolWorkListFragment extends MstNewBaseFragment implements BaseCallback, PsychologicalAnalyzeSchoolWorkView, StatusView {

    PsychologicalAnalyzeSchoolWorkAdapter adapter;
    /**
     * Locks scrolling while a refresh is in flight so the list cannot be moved while its rows are
     * being replaced; stopRefreshing unlocks it.
     */
    private PullRefreshListener pullRefreshListener = new PullRefreshListener() {
        @Override
        public void onPullRefresh() {
            setScrollEnabled(false);
            mPresenter.refreshList();
        }

        @Override
        public void onPullRefreshFinish() {

        }
    };
    private CustomLinearLayoutManager layoutManager;
    /**
     * Applies the same scroll lock for paging; the adapter calls this when the user reaches its
     * load-more footer.
     */
    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            setScrollEnabled(false);
            mPresenter.loadMoreList();
        }
    };

    @Inject
    PsychologicalAnalyzeSchoolWorkPresenter mPresenter;

    @Inject
    StatusPresenter mFinishStatusPresenter;

    @BindView(R.id.psychological_analyze_schoolwork_sprl)
    IRefreshView mSwipeRefreshLayout;

    @BindView(R.id.psychological_analyze_schoolwork_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.psychological_analyze_schoolwork_iv_track)
    ImageView mFabTraining;

    public static PsychologicalAnalyzeSchoolWorkListFragment newInstance() {
        return new PsychologicalAnalyzeSchoolWorkListFragment();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_psychological_analyze_schoolwork;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        setupListeners();
    }

    /**
     * setScrollEnabled dereferences layoutManager, which is only created in setupRecyclerView, so
     * neither listener may fire before this method has finished.
     */
    private void setupListeners() {

        mFabTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteRequest.of("/training/psychoanalyzeTrack").build().navigate();
            }
        });

        setupPullRefresh();

        setupRecyclerView();

    }

    private void setupPullRefresh() {
        mSwipeRefreshLayout.setPullListener(pullRefreshListener);
    }

    private void setupRecyclerView() {
        layoutManager = new CustomLinearLayoutManager(getContext());
        // Starts with no data; rows arrive through replaceData or appendData in
        // showSchoolWorkList.
        adapter = new PsychologicalAnalyzeSchoolWorkAdapter(null);
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        adapter.setLoadMoreView(CommonLoadMoreView.ofLayout(R.layout.view_load_more_psychological_list));
        adapter.openLoadAnimation(1);
        adapter.setListener(itemClickListener);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Turns off both the layout manager's scrolling and the view itself; stopRefreshing turns both
     * back on together.
     */
    private void setScrollEnabled(boolean enable) {
        layoutManager.setScrollEnabled(enable);
        mRecyclerView.setEnabled(enable);
    }

    private PsychologicalAnalyzeSchoolWorkAdapter.OnSchoolWorkClickListener itemClickListener = new PsychologicalAnalyzeSchoolWorkAdapter.OnSchoolWorkClickListener() {
        @Override
        public void onSchoolWorkClick(PsychologicalAnalyzeSchoolWorkEntity item) {
            // Rows without a test link are ignored entirely, so no id is recorded for them either.
            if (item == null || TextUtils.isEmpty(item.linkTest)) {
                return;
            }
            WebviewActivity.builderForUrl(item.linkTest).start(getActivity());
            // The id is passed on only after the page is launched and only when present, so the
            // finish-status presenter knows which item was opened.
            if (!TextUtils.isEmpty(item.id)) {
                mFinishStatusPresenter.setWorkStudentId(item.id);
            }
        }

        @Override
        public void onFunctionClick(PsychologicalAnalyzeSchoolWorkEntity item, boolean isResult) {
            if (item == null) return;

            StringBuffer url;
            // isResult picks the result link, otherwise the test link; for example, isResult true
            // with an empty linkResult returns without opening anything, even if linkTest is set.
            if (isResult) {
                if (TextUtils.isEmpty(item.linkResult)) return;
                url = new StringBuffer(item.linkResult);
            } else {
                if (TextUtils.isEmpty(item.linkTest)) return;
                url = new StringBuffer(item.linkTest);
            }

            WebviewActivity.builderForUrl(url.toString()).start(getActivity());
            if (!TextUtils.isEmpty(item.id)) {
                mFinishStatusPresenter.setWorkStudentId(item.id);
            }
        }
    };

    @Override
    public void showSchoolWorkList(List<PsychologicalAnalyzeSchoolWorkEntity> dataList, boolean completeRefresh, boolean mayHaveMore) {
        // Runs first so scrolling is unlocked for both refresh and page results.
        stopRefreshing();
        // A refresh replaces all rows; a page result appends and clears the footer's loading
        // state.
        if (completeRefresh) adapter.replaceData(dataList);
        else {
            adapter.appendData(dataList);
            adapter.loadMoreComplete();
        }
        // With mayHaveMore false the footer switches to its end state, so scrolling triggers no
        // further loadMoreList calls.
        if (!mayHaveMore) finishLoadMore();
    }

    @Override
    public void showLoadMoreResult(boolean success) {
        // On success, load-more is switched off when the rows do not fill the screen; on failure
        // the footer shows its failed state.
        if (success) adapter.disableLoadMoreIfNotFullPage();
        else adapter.loadMoreFail();
    }

    private void finishLoadMore() {
        adapter.loadMoreEnd(false);
    }

    private void stopRefreshing() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        setScrollEnabled(true);
    }


    @Override
    public void showFinishStatus(PsychologicalAnalyzeSchoolWorkFinishedStatusEntity finishedStatus) {
        if (finishedStatus == null) {
            return;
        }
        // Only a completeStatus of "3" marks the row; any other value, or a null entity, leaves
        // the list unchanged.
        if (TextUtils.equals("3", finishedStatus.completeStatus)) {
            adapter.markCompleted(finishedStatus.id);
        }
    }


    /**
     * Unlocks scrolling before the base class hides its loading indicator, so a request that ends
     * without delivering a list still releases the lock set by the pull or load-more listener.
     */
    @Override
    public void dismissLoading(boolean success) {
        stopRefreshing();
        super.dismissLoading(success);
    }
}
