/*
 * Shows the user's psychological analysis training list with pull-to-refresh and paged loading.
 * Pull and load-more gestures lock scrolling and hand off to the injected list presenter. Results
 * come back through showTrainings and onLoadMoreResult, and dismissLoading stops the refresh
 * indicator and unlocks the list. Tapping a card or its button records a click event, opens the
 * training detail route with the numeric id, and gives the id to the finished-status presenter,
 * whose answer arrives in showStatus and updates that entry's progress in the adapter.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.base.BaseCallback;
import com.syverex.la.framework.view.widget.CustomLinearLayoutManager;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus.FinishedStatusContract;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus.PsychoAnalyzeTrainingFinishedStatusEntity;
import com.syverex.la.router.core.RouteRequest;
import com.syverex.la.training.modules.challenges.CommonLoadMoreView;
import com.valvotro.moses2.app.AppTracker;
import com.valvotro.opencourse.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener;

/**
 * 心理分析实训列表
 */
public class PsychoAnalyzeTrainingWorkListFragment extends MstNewBaseFragment implements BaseCallback, PsychoAnalyzeTrainingListContract.View, FinishedStatusContract.View {
    @BindView(R.id.psychological_analyze_schoolwork_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.psychological_analyze_schoolwork_sprl)
    IRefreshView mSwipeRefreshLayout;

    @Inject
    PsychoAnalyzeTrainingListContract.Presenter mPresenter;
    @Inject
    FinishedStatusContract.Presenter mFinishStatusPresenter;

    private CustomLinearLayoutManager mLayoutManager;
    /**
     * Created in initRecyclerView; the presenter callbacks use it, so they must not arrive before
     * the views are bound.
     */
    PsychoAnalyzeTrainingAdapter mAdapter;

    private PullRefreshListener mPullRefreshListener = new PullRefreshListener() {

        @Override
        public void onPullRefresh() {
            // Scrolling stays locked until stopRefreshing runs from dismissLoading, so a request
            // that never dismisses loading leaves the list locked.
            setListEnabled(false);
            mPresenter.refresh();
        }

        @Override
        public void onPullRefreshFinish() {

        }
    };
    private BaseQuickAdapter.RequestLoadMoreListener mLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Uses the same lock as refresh, which is released only through dismissLoading.
            setListEnabled(false);
            mPresenter.loadMore();
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_psychological_analyze_training;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        initViews();
    }

    private void initViews() {
        initRefresh();
        initRecyclerView();
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setPullListener(mPullRefreshListener);
    }

    private void initRecyclerView() {
        mLayoutManager = new CustomLinearLayoutManager(getContext());
        // Starts with no data; rows arrive through setData or appendData.
        mAdapter = new PsychoAnalyzeTrainingAdapter(null);
        // Passing the recycler view lets the adapter request the next page when scrolling reaches
        // the end.
        mAdapter.setOnLoadMoreListener(mLoadMoreListener, mRecyclerView);
        mAdapter.setLoadMoreView(CommonLoadMoreView.ofLayout(R.layout.view_load_more_psychoanalyze_training));
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.setItemActionListener(mItemActionListener);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListEnabled(boolean enable) {
        mLayoutManager.setScrollEnabled(enable);
        mRecyclerView.setEnabled(enable);
    }

    @Override
    public void showTrainings(List<PsychoAnalyzeTrainingEntity> list, boolean isRefresh, boolean isHasMore) {
        // Resets the load-more footer before the rows change.
        mAdapter.loadMoreComplete();
        // True replaces all rows and re-adds the header; false appends after the existing rows.
        if (isRefresh) {
            mAdapter.setData(list);
        } else {
            mAdapter.appendData(list);
        }
        // With no further pages the footer switches to its end state; passing false keeps that end
        // view shown rather than removing it.
        if (!isHasMore) {
            endLoadMore();
        }
    }

    @Override
    public void onLoadMoreResult(boolean isSuccess) {
        if (isSuccess) {
            // A successful load only turns off load-more when the rows do not fill the screen; a
            // failure shows the failed footer.
            mAdapter.disableLoadMoreIfNotFullPage();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    private void endLoadMore() {
        mAdapter.loadMoreEnd(false);
    }

    private void stopRefreshing() {
        // The indicator is turned off only if it is on, but scrolling is re-enabled either way.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        setListEnabled(true);
    }

    private PsychoAnalyzeTrainingAdapter.OnItemActionListener mItemActionListener = new PsychoAnalyzeTrainingAdapter.OnItemActionListener() {

        @Override
        public void onFunctionClick(PsychoAnalyzeTrainingEntity data, boolean isReview) {
            Map<String, String> mapData = new HashMap<>();
            // Tracking values come straight from the entity and may be null.
            mapData.put("Homework_id", data.trainingId);
            mapData.put("course_id", data.courseId);
            mapData.put("lesson_id", data.lessonId);
            // The label follows the entity's current progress rather than isReview, so it reflects
            // progress set by updateCompleteProgress after the row was drawn.
            if (data.checkTrainingFinished()) {
                mapData.put("name", getString(R.string.str_msg_review));
            } else {
                mapData.put("name", getString(R.string.str_msg_start_evaluation));
            }
            AppTracker.getInstance().onClick(R.string.click_psychoanalyze_train_detail,mapData);
            // getTrainingId yields 0 for an empty or non-numeric id, so the route still opens with
            // 0.
            RouteRequest.of("/training/psyTrainingDetail")
                    .build()
                    .withLong("trainingId", data.getTrainingId())
                    .navigate(getActivity());

            // Only non-empty ids are handed to the status presenter, whose result later reaches
            // showStatus.
            if (!TextUtils.isEmpty(data.trainingId)) {
                mFinishStatusPresenter.setTrainingId(data.trainingId);
            }
        }

        @Override
        public void onItemClick(PsychoAnalyzeTrainingEntity data) {
            // Same tracking, navigation and status steps as onFunctionClick, for a tap anywhere on
            // the card.
            Map<String, String> mapData = new HashMap<>();
            mapData.put("Homework_id", data.trainingId);
            mapData.put("course_id", data.courseId);
            mapData.put("lesson_id", data.lessonId);
            if (data.checkTrainingFinished()) {
                mapData.put("name", getString(R.string.str_msg_review));
            } else {
                mapData.put("name", getString(R.string.str_msg_start_evaluation));
            }
            AppTracker.getInstance().onClick(R.string.click_psychoanalyze_train_detail,mapData);
            RouteRequest.of("/training/psyTrainingDetail")
                    .build()
                    .withLong("trainingId", data.getTrainingId())
                    .navigate(getActivity());
            if (!TextUtils.isEmpty(data.trainingId)) {
                mFinishStatusPresenter.setTrainingId(data.trainingId);
            }
        }

    };

    public static PsychoAnalyzeTrainingWorkListFragment newInstance() {
        return new PsychoAnalyzeTrainingWorkListFragment();
    }

    @Override
    public void showStatus(PsychoAnalyzeTrainingFinishedStatusEntity status) {
        // Only the entity's stored progress changes; nothing is redrawn here, so the row updates
        // the next time it is bound.
        mAdapter.updateCompleteProgress(status);
    }

    @Override
    public void dismissLoading(boolean isCanCancel) {
        // Unlocking runs before the base dismissal, so both refresh and load-more requests release
        // the list lock here.
        stopRefreshing();
        super.dismissLoading(isCanCancel);
    }
}
