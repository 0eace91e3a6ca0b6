/*
 * Lists completed orders with pull-to-refresh and paging. The presenter loads the data and answers
 * through showOrders, dismissLoading and openOrderDetail. Pull-to-refresh and the "PAY_SUCCESS"
 * and "CANCEL_ORDER_SUCCESS" events reload from the start with loadOrders(true). The adapter's
 * load-more listener asks for the next page with loadOrders(false). A tap on a row goes to
 * presenter.onItemClick, while the operate button in a row only shows a not-supported message.
 */
package com.syverex.la.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.ui.RefreshHelper;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.OrderEntity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;

import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.Subscriber;

public class DoneOrderFragment extends MstNewBaseFragment implements DoneOrderContract.DoneOrderContractView {

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refreshView)
    IRefreshView refreshView;

    private OrderAdapter adapter;

    @Inject
    DoneOrderContract.DoneOrderContractPresenter presenter;


    @Subscriber(tag = "PAY_SUCCESS")
    public void paySuccess(Integer num) {
        presenter.loadOrders(true);
    }
    @Subscriber(tag = "CANCEL_ORDER_SUCCESS")
    public void getOrderListFromStart(int postion){
        presenter.loadOrders(true);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

        // The adapter starts with no data. Rows arrive only through showOrders.
        adapter = new OrderAdapter(null);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_operate) {
                    ToastUtil.show("暂不支持购买");
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.onItemClick(position);
            }
        });

        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setHasFixedSize(true);
        ((SimpleItemAnimator) listView.getItemAnimator()).setSupportsChangeAnimations(false);
        listView.setAdapter(adapter);
        // The RecyclerView is passed in so the adapter can watch its scrolling and fire load-more
        // near the end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadOrders(false);
            }
        }, listView);

        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView view) {
                presenter.loadOrders(true);
            }

            @Override
            public void onLoadMore(IRefreshView view) {
               /*用Adapter中的抽象来代替*/
            }
        });

        // The first page is requested only after the adapter is attached, so showOrders finds a
        // non-null adapter.
        presenter.loadOrders(true);
    }

    @Override
    public void dismissLoading(int type, boolean success) {
        // Ends both the pull indicator and the adapter's load-more state before the base class
        // hides its own loading. success is passed on to both.
        RefreshHelper.stopRefreshAndLoad(refreshView, adapter, success);
        super.dismissLoading(type, success);
    }

    @Override
    public void showOrders(List<OrderEntity> orders, boolean isEnd) {
        // setNewData replaces the whole list, so each call must carry every order to show, not
        // only the newest page. Calls made while the adapter is still null are dropped. When isEnd
        // is true, loadMoreEnd stops further load-more requests.
        if (adapter != null) {
            adapter.setNewData(orders);
            if (isEnd) {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    protected boolean supportEventbus() {
        // Returning true enables the event-bus handlers above.
        return true;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_done_order;
    }

    @Override
    public void openOrderDetail(Bundle orderData) {
        UniversalActivity.open(getActivity(), getString(R.string.order_detail),
                OrderDetailFragment.class.getName(), orderData);
    }
}
