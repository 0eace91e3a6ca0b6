/*
 * Shows one category of psychological tests in a pull-to-refresh list and forwards user actions to
 * the injected presenter. A pull calls refresh and reaching the end of the list calls loadMore.
 * Both lock scrolling first, and dismissLoading unlocks it when the presenter finishes a request.
 * The presenter answers through showItems and showLoadMoreResult. Tapping an entry sends a guest
 * to a login prompt, and for anyone else opens the test's H5 page in a web view.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.view.widget.CustomLinearLayoutManager;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerEntity;
import com.syverex.la.training.modules.challenges.CommonLoadMoreView;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.http.ApiRequester;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener;

/**
 * 心理测试类型列表模块
 */
public class PsychologicalAnalyzeListFragment extends MstNewBaseFragment implements PsychologicalAnalyzeListContract.PsychologicalAnalyzeListViewContract {

    @BindView(R.id.psychological_analyze_sprl)
    IRefreshView mSwipeRefreshLayout;
    @BindView(R.id.psychological_analyze_rv)
    RecyclerView mRecyclerView;

    private CustomLinearLayoutManager layoutManager;
    PsychologicalAnalyzeListAdapter adapter;
    @Inject
    PsychologicalAnalyzeListContract.PsychologicalAnalyzeListPresenterContract mPresenter;

    private TourLoginPrompt loginNavigator;

    public PsychologicalAnalyzeListFragment() {
        // The prompt helper is created once per fragment and reused for every guest tap.
        loginNavigator = new TourLoginPromptImpl();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_psychological_analyze;
    }

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);

        initViews();
    }

    private void initViews() {
        initRefresh();
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new CustomLinearLayoutManager(getContext());
        adapter = new PsychologicalAnalyzeListAdapter();
        // Load-more is wired to the RecyclerView before setAdapter runs, and CommonLoadMoreView
        // supplies the footer.
        adapter.setOnLoadMoreListener(loadMoreListener, mRecyclerView);
        adapter.setLoadMoreView(CommonLoadMoreView.create());
        adapter.openLoadAnimation(1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnItemTouchListener(itemClickListener);
        mRecyclerView.setAdapter(adapter);
    }

    private void initRefresh() {
        mSwipeRefreshLayout.setPullListener(pullRefreshListener);
    }

    private void setRecyclerEnabled(boolean enabled) {
        // Toggles both the layout manager's scrolling and the view's enabled flag. The listeners
        // lock both before each request, and resetRefresh unlocks them.
        layoutManager.setScrollEnabled(enabled);
        mRecyclerView.setEnabled(enabled);
    }

    private PullRefreshListener pullRefreshListener = new PullRefreshListener() {
        @Override
        public void onPullRefresh() {
            setRecyclerEnabled(false);
            mPresenter.refresh();
        }

        @Override
        public void onPullRefreshFinish() {

        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            setRecyclerEnabled(false);
            mPresenter.loadMore();
        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (TourLoginPromptImpl.isGuest()) {
                loginNavigator.showTourLoginPrompt(getActivity());
            } else {
                PsychologicalAnalyzeListAdapter listAdapter = (PsychologicalAnalyzeListAdapter)adapter;
                PsychologicalAnalyzeListEntity.PsychologicalAnalyze item = listAdapter.getItemAt(position);
                if (item != null) {
                    // The URL is the H5 base, then the entry's h5Url, then a testId query. With
                    // h5Url "/psy/test" and id "42" it ends in "/psy/test?testId=42".
                    StringBuffer urlBuffer = new StringBuffer(ApiRequester.H5_BASE_URL).append(item.h5Url)
                            .append("?").append("testId").append("=").append(item.id);
                    WebviewActivity.builderForUrl(urlBuffer.toString())
                            .start(getContext());
                }
            }

        }
    };

    @Override
    public void showItems(List<PsychologicalAnalyzeListEntity.PsychologicalAnalyze> resultList, boolean isRefresh, boolean hasMore) {
        // The load-more footer is reset on every result, even a null or empty list, which
        // otherwise changes nothing on screen.
        adapter.loadMoreComplete();
        if (resultList != null && !resultList.isEmpty()) {
            if (isRefresh) {
                adapter.setItems(resultList);
            } else {
                adapter.appendItems(resultList);
            }
            // When hasMore is false the footer moves to its end state, so no further loadMore is
            // requested.
            if (!hasMore) {
                finishLoadMore();
            }
        }
    }

    @Override
    public void showLoadMoreResult(boolean loadMoreFull) {
        if (loadMoreFull) {
            // This is reached on an empty first page, and the adapter turns load-more off when the
            // items do not fill the screen.
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            // Otherwise the footer shows its failure state.
            adapter.loadMoreFail();
        }
    }

    private void finishLoadMore() {
        adapter.loadMoreEnd(false);
    }

    private void resetRefresh() {
        // Stops the pull indicator only if it is spinning, then always unlocks scrolling, which
        // covers both refresh and load-more requests.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        setRecyclerEnabled(true);
    }

    public static PsychologicalAnalyzeListFragment newInstance(PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory entity) {
        PsychologicalAnalyzeListFragment fragment = new PsychologicalAnalyzeListFragment();
        Bundle bundle = new Bundle();
        if (entity != null) {
            // The value goes under the key that the presenter's readArguments reads. With a null
            // category the key is left out, and readArguments then falls back to an empty code.
            bundle.putString("tag_psychology_analyze_code", entity.value);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dismissLoading(boolean loadingCanceled) {
        // Unlocking runs before the base dismissal, so the list becomes usable again whether the
        // loading finished or was canceled.
        resetRefresh();
        super.dismissLoading(loadingCanceled);
    }

}
