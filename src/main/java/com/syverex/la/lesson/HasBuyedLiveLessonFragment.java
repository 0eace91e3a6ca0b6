/*
 * Lists purchased live lessons in a paged RecyclerView, fed by an injected presenter that reports
 * results back through the view callbacks. Each load asks the presenter for currentPage and hands
 * the returned task to the above-control as its retry listener. The success callbacks advance
 * currentPage, so the page number moves forward only after data arrives. Pull-to-refresh resets to
 * page 1, and the adapter's load-more hook requests the current page. The empty state offers a
 * button that opens the live list and closes the hosting activity.
 */
package com.syverex.la.lesson;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.callback.TaskLifecycleHolder;
import com.syverex.la.framework.view.dialog.ButtonClickListener;
import com.syverex.la.framework.view.dialog.MessageDialog;
import com.syverex.la.lesson.adapter.MyLiveAdapter;
import com.syverex.la.lesson.entity.MyLiveEntity;
import com.syverex.la.lesson.purchased.LiveLessonContract;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.a.stateview.StateView;
import com.syverex.la.lib.ui.button.ButtonItem;
import com.syverex.la.lib.ui.button.ClickableButtonItem;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.LiveListActivity;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

public class HasBuyedLiveLessonFragment extends MstNewBaseFragment implements LiveLessonContract.LiveLessonView{

    @BindView(R.id.my_live_list_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.my_live_list_refresh_layout)
    IRefreshView mSwipeRefreshLy;

    private MyLiveAdapter adapter;
    /**
     * One-based page for the next request. onLivesLoaded and onMoreLivesLoaded increment it, and
     * pull-to-refresh resets it to 1.
     */
    private int currentPage = 1;
    @Inject
    LiveLessonContract.LiveLessonPresenter presenter;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_live_list;
    }

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        mSwipeRefreshLy.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onLoadMore(IRefreshView headerView) {

            }

            @Override
            public void onPullrefresh(IRefreshView headerView) {
                currentPage = 1;
                loadData();
                // Runs as soon as loadData returns, without waiting for any loaded callback.
                mSwipeRefreshLy.refreshComplete(true);
            }
        });
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter takes its list from presenter.getLiveList(). The loaded callbacks below only
        // notify the adapter, so they rely on the presenter updating that list.
        adapter = new MyLiveAdapter(presenter.getLiveList());
        adapter.setListener(new MyLiveAdapter.OnLiveClickListener() {
            @Override
            public void onActionClick(int position) {
                presenter.onLiveItemClick(mContext, position);
            }

            @Override
            public void onContainerClick(int position) {
                presenter.openLiveDetail(getActivity(), position);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        }, mRecyclerView);

        mRecyclerView.setAdapter(adapter);
        initEmptyView();
    }

    private void initEmptyView(){
        final DefaultStateConfig emptyConfig =
                new DefaultStateConfig(getResources().getString(R.string.str_no_live_hint))
                        .withCode(R.drawable.icon_error_data_empty);
        emptyConfig.withButtons(new ButtonItem[]{
                new ClickableButtonItem(getResources().getString(R.string.to_see),1) {
                    @Override
                    public void onClick(View v, StateView stateView, Object data) {
                        AnalyticsEvents.trackMyLiveCourseNoCourseToSee(mContext);
                        startActivity(new Intent(mContext, LiveListActivity.class));
                        // getActivity() returns null once the fragment is detached; this check
                        // skips finish() in that case.
                        if (getActivity() != null){
                            getActivity().finish();
                        }
                    }
                }
        });
        getAboveControl().registerConfig("no_data", emptyConfig);
    }

    private void loadData(){
        // Each call replaces the above-control's retry listener with a holder for the newly
        // started request for currentPage.
        getAboveControl().setRetryListener(new TaskLifecycleHolder(presenter.loadLiveList(currentPage, mContext)));
    }

    @Override
    public void showBuyDialog(final MyLiveEntity liveEntity) {
        MessageDialog.create(getActivity()).title(getString(R.string.dialog_prompt))
                .buttons(getString(R.string.makesuresee), getString(R.string.cancel))
                .message(getString(R.string.makesure_see)).cancelable(true).listener(new ButtonClickListener() {
            @Override
            public boolean onButtonClicked(MessageDialog dialog, boolean isLeft) {
                // The left button carries the confirm label, the first one given to buttons(), so
                // only a confirm starts the live.
                if (isLeft) {
                    presenter.startLive(liveEntity, mContext);
                    AnalyticsEvents.trackLiveroomSureNetPlay(mContext);
                }
                return true;
            }
        }).build().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AnalyticsEvents.trackLiveroomCancelNetPlay(mContext);
            }
        });
    }

    @Override
    public void onLivesLoaded() {
        // On a first page too short to fill the list, load-more is switched off, so a short list
        // does not trigger another request.
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        adapter.notifyDataSetChanged();
        currentPage++;
    }

    @Override
    public void onNoMoreLives() {
        adapter.loadMoreComplete();
        // Passing false to loadMoreEnd keeps the end-of-data footer visible instead of hiding it.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void onMoreLivesLoaded() {
        adapter.loadMoreComplete();
        adapter.notifyDataSetChanged();
        currentPage++;
    }

    @Override
    public void onLoadMoreFailed() {
        // currentPage is not advanced, so a later load-more request asks for the same page again.
        adapter.loadMoreFail();
    }
}
