/*
 * Shows the learning list with pull-to-refresh and paging. bindView builds the list and then asks
 * the presenter for the first page. Pull-to-refresh reloads from the start with loadData(true),
 * the adapter's load-more listener fetches more with loadData(false), and a tap passes the row
 * position to the presenter. The presenter answers through showLearnList, dismissLoading,
 * openCourse and startActivityWithExtras.
 */
package com.syverex.la.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.framework.ui.RefreshHelper;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LearnListMapper;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

/**
 * 学习清单
 */
public class LearnActivity extends MstNewBaseViewActivity implements LearnListContract.LearnListContractView {

    @BindView(R.id.srl_learn_list)
    IRefreshView refreshView;
    @BindView(R.id.rv_learn_list)
    RecyclerView recyclerView;

    private LearnListAdapter adapter;

    @Inject
    LearnListContract.LearnListContractPresenter presenter;

    /**
     * No new-task flag is added, so callers pass an Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LearnActivity.class));
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

        // initViews must run before loadData so the adapter exists when results arrive.
        // showLearnList drops data while the adapter is null.
        initViews();
        presenter.loadData(true);
    }

    private void initViews() {

        setTitle("学习清单");

        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView view) {
                presenter.loadData(true);
            }

            @Override
            public void onLoadMore(IRefreshView view) {
              /*用Adapter中的抽象来代替*/
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new LearnListAdapter(null);
        // The RecyclerView is passed in so the adapter can watch its scrolling for load-more.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadData(false);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        // Row clicks come from a touch listener on the RecyclerView rather than from the adapter,
        // and report the adapter position.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.onItemClick(position);
            }
        });
    }

    @Override
    public void dismissLoading(int type, boolean success) {
        // Ends the pull indicator and the adapter's load-more state before the base class hides
        // its own loading.
        RefreshHelper.stopRefreshAndLoad(refreshView, adapter, success);
        super.dismissLoading(type, success);
    }

    @Override
    public void showLearnList(List<LearnListMapper.LearnData.ListBean> data, boolean isEnd) {
        // setNewData replaces the whole list, so each call must carry every item to show. When
        // isEnd is true, loadMoreEnd stops further load-more requests.
        if (adapter != null) {
            adapter.setNewData(data);
            if (isEnd) {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void openCourse(String courseId, String unitId) {
        PlayLauncher.launchCourseDetails(mContext, courseId, unitId);
    }

    @Override
    public void startActivityWithExtras(Class fragment, Bundle data) {
        // The given class is started as an activity, with data copied in as extras.
        Intent intent = new Intent(this, fragment);
        intent.putExtras(data);
        startActivity(intent);
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_learn_list;
    }
}
