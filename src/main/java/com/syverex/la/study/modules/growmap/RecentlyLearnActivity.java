/*
 * Lists recently studied sections with pull-to-refresh and opens a section's detail when a row is
 * tapped. After the views are bound, it sets the title, builds the list and asks the injected
 * presenter to load. The presenter answers with showRecentlyLearn for the data and showEmpty to
 * end the refresh. Load-more does nothing here, so only a pull reloads the list.
 */
package com.syverex.la.study.modules.growmap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseViewActivity;
import com.valvotro.opencourse.R;

import java.util.ArrayList;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.jetbrains.annotations.NotNull;

public class RecentlyLearnActivity extends MstNewBaseViewActivity implements RecentlyLearnContract.RecentlyLearnView {
    private RecentlyLearnAdapter adapter;
    @Inject
    RecentlyLearnContract.RecentlyLearnPresenter presenter;
    @BindView(R.id.recently_rv)
    RecyclerView recentlyRv;
    @BindView(R.id.recently_srl)
    IRefreshView recentlySrl;

    private void initViews() {
        this.recentlyRv.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.recentlyRv.setHasFixedSize(true);
        ((SimpleItemAnimator) this.recentlyRv.getItemAnimator()).setSupportsChangeAnimations(false);
        this.recentlySrl.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView refreshView) {
                RecentlyLearnActivity.this.presenter.loadRecentlyLearn();
            }

            @Override
            public void onLoadMore(IRefreshView refreshView) {
            }
        });
        this.recentlyRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's data is read from the adapter passed in, and the numeric section id is
                // passed on as text.
                RecentlyLearnInfo info = (RecentlyLearnInfo) adapter.getData().get(position);
                SectionDetailActivity.start(RecentlyLearnActivity.this.mContext, info.getSectionId() + "", info.getSectionTitle(), info.getSubjectName(), false);
            }
        });
        // The adapter starts with no data. The footer is inflated against the list's parent to get
        // its layout params but is not attached there; it is added to the adapter so it shows
        // below the rows.
        this.adapter = new RecentlyLearnAdapter(null);
        View footView = LayoutInflater.from(this.mContext).inflate(R.layout.recently_footer_view, (ViewGroup) this.recentlyRv.getParent(), false);
        this.adapter.addFooterView(footView);
        this.recentlyRv.setAdapter(this.adapter);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.recently_learn_activity;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        setTitle(getString(R.string.recent_learn_title));
        initViews();
        // The first load comes after initViews because the presenter's callbacks use the adapter
        // and the refresh view.
        this.presenter.loadRecentlyLearn();
    }

    @Override
    public void showRecentlyLearn(@NotNull ArrayList<RecentlyLearnInfo> list) {
        // Replaces the whole list rather than appending to it.
        this.adapter.setNewData(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        this.recentlySrl.completeRefresh(isEmpty);
    }

    /**
     * Starts the screen with no extras; it loads its own data.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RecentlyLearnActivity.class));
    }
}
