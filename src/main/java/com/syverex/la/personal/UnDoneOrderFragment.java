/*
 * Shows a paged order list. bindView wires the adapter, load-more and pull-refresh to
 * presenter.loadOrders and starts the first load: true is passed on refresh, on the first load and
 * on events, and false on load more. Results come back through showOrders, and row taps go to
 * presenter.onItemClick, whose bundle reaches openOrderDetail. The PAY_SUCCESS and
 * CANCEL_ORDER_SUCCESS events also call loadOrders(true).
 */
package com.syverex.la.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class UnDoneOrderFragment extends MstNewBaseFragment implements OrderListContract.View2 {
    @Inject
    OrderListContract.Presenter presenter;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.irefreshview)
    IRefreshView refreshView;
    private OrderAdapter orderAdapter;

    @Override protected boolean supportEventbus() {
        return true;
    }

    @Subscriber(tag = "PAY_SUCCESS")
    public void paySuccess(Integer num) {
        presenter.loadOrders(true);
    }


    @Override public int getRootLayoutId() {
        return R.layout.fragment_undone_order;
    }

    @Override public void dismissLoading(int tag, boolean success) {
        RefreshHelper.stopRefreshAndLoad(refreshView, orderAdapter, success);
        super.dismissLoading(tag,success);
    }

    /**
     * The posted value is ignored; only the tag matters. OrderDetailFragment posts this tag after
     * a cancellation.
     */
    @Subscriber(tag = "CANCEL_ORDER_SUCCESS")
    public void getOrderListFromStart(int test) {
        presenter.loadOrders(true);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Starts with no data; showOrders supplies the list later through setNewData.
        orderAdapter = new OrderAdapter(null);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id tv_operate reacts, by showing a toast. Other child
                // clicks are ignored.
                if (view.getId() == R.id.tv_operate) {
                    ToastUtil.show("暂不支持购买");
                }

            }
        });
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                presenter.onItemClick(position);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setHasFixedSize(true);
        ((android.support.v7.widget.SimpleItemAnimator) listView.getItemAnimator()).setSupportsChangeAnimations(false);
        listView.setAdapter(orderAdapter);
        // Reaching the end of listView asks the presenter for more orders with false, unlike the
        // true used by refresh and events.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                presenter.loadOrders(false);
            }
        }, listView);
        refreshView.setRefreshListener(new PullRefreshListener2() {
            @Override public void onPullrefresh(IRefreshView irefreshview) {
                presenter.loadOrders(true);
            }

            @Override public void onLoadMore(IRefreshView irefreshview) {

            }
        });
        // Initial load, made after every listener is in place.
        presenter.loadOrders(true);
    }

    /**
     * Does nothing if the adapter does not exist yet. setNewData replaces the whole list, so each
     * call must carry every order to show, not just the newest page. loadMoreEnd(true) stops
     * further load-more requests and hides the end footer. When lastPage is false, the load-more
     * state is ended by dismissLoading.
     */
    @Override
    public void showOrders(List<OrderEntity> data, boolean lastPage) {
        if (orderAdapter != null) {
            orderAdapter.setNewData(data);
            if (lastPage) {
                orderAdapter.loadMoreEnd(true);

            }
        }
    }

    /**
     * Opens OrderDetailFragment by class name inside UniversalActivity with the given bundle,
     * titled with the order_detail string.
     */
    @Override
    public void openOrderDetail(Bundle bundle) {
        UniversalActivity.open(getActivity(), getString(R.string.order_detail), OrderDetailFragment.class.getName(), bundle);
    }



}
