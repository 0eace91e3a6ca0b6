/*
 * Shows a paged, pull-to-refresh list of class notifications and passes user actions to the
 * injected presenter. afterViewBind connects pull-down, the adapter's load-more and item clicks to
 * presenter calls, then requests the first page. The presenter answers through showList,
 * notifyDataSetChanged, skip and onPullDownRefreshComplete. Pull-down restarts from the first
 * page, and reaching the end of the list asks for the next one. mPresenter and the bound views
 * must be set before afterViewBind runs.
 */
package com.valvotro.opencourse.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.view.control.ErrorStateConstants;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.main.modules.push.DeepLinkRouter;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

public class ClassNotificationActivity extends MstNewBaseViewActivity implements ClassNotificationContract.IView {
    @BindView(R.id.header_back)
    View mHeaderBack;
    @BindView(R.id.header_read_all)
    View mHeaderReadAll;
    @BindView(R.id.refresh_list_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_list_swipe)
    IRefreshView mSwipeRefreshLayout;
    @Inject
    ClassNotificationContract.IPresenter mPresenter;
    /**
     * Created in afterViewBind. The IView callbacks that use it skip their work while it is still
     * null.
     */
    private ClassNotificationAdapter mAdapter;

    /**
     * Needs no extras, because the screen requests its own data.
     */
    public static final void open(Context context) {
        context.startActivity(new Intent(context, ClassNotificationActivity.class));
    }

    @Override
    public void afterViewBind(View root, Bundle savedInstanceState) {
        super.afterViewBind(root, savedInstanceState);

        // Registers the no_data state, titled with str_no_message, before the first load is
        // requested.
        initAboveView();


        mSwipeRefreshLayout.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView iRefreshView) {
                mPresenter.loadList(true);//下拉刷新，重新读取第一页数据。
            }

            @Override
            public void onLoadMore(IRefreshView iRefreshView) {
                //上拉加载事件由adapter的上拉加载接收。
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // Starts empty, and showList later replaces its whole data set.
        mAdapter = new ClassNotificationAdapter(new ArrayList<ClassNotification>());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false asks for the next page, while pull-down passes true to restart
                // from the first page.
                mPresenter.loadList(false);
            }
        }, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the adapter position goes to the presenter. This class never reads the
                // clicked item.
                mPresenter.onClassNotificationClick(position);
            }
        });

        // The first page is requested only after the adapter and listeners are in place, so the
        // result has somewhere to land.
        mPresenter.loadList(true);
    }

    private void initAboveView() {
        getAboveControl().registerConfig("no_data",
                ErrorStateConstants.noDataState.copy().withTitle(AppContext.getString(R.string.str_no_message)));
    }

    @OnClick({R.id.header_back, R.id.header_read_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_read_all:
                mPresenter.onSetAllRead();
                break;
        }
    }

    @Override
    public void showList(List<ClassNotification> list, boolean isLastPage) {
        if (mAdapter != null) {
            // setNewData replaces the adapter's whole list, so after a load-more the presenter
            // must pass every item loaded so far, not only the new page.
            mAdapter.setNewData(list);

            if (isLastPage) {
                mAdapter.loadMoreEnd(true);//已展示全部信息，后续请求会显示没有更多的数据。
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void skip(String messageDetailLink, String type) {
        // Only types accepted by DeepLinkRouter open anything, and a null intent from buildIntent
        // also ends silently.
        if (DeepLinkRouter.isSkippable(type)) {
            Intent intent = DeepLinkRouter.buildIntent(mContext, messageDetailLink);
            if (intent != null) {
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public void onPullDownRefreshComplete(boolean hasMore) {
        // Ends the pull-down refresh and passes hasMore on to the refresh layout.
        mSwipeRefreshLayout.refreshComplete(hasMore);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_class_notification;
    }
}
