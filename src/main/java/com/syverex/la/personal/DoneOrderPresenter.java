/*
 * Loads the current user's completed orders ten at a time and keeps every loaded row in one
 * growing list. loadOrders submits a background task whose callbacks drive the view's loading,
 * error and list states. The paging counters and the row list carry over between calls, so a
 * refresh (clearData) resets them and a plain call appends. onItemClick reads the same list to
 * open the detail of the tapped order.
 */
package com.syverex.la.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BasePresenter2;
import com.syverex.la.framework.callback.BaseProgressCallback;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.kernal.task.pool.AboveAction;
import com.syverex.la.personal.model.OrderManager;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.OrderEntity;
import com.valvotro.opencourse.entity.OrderListEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DoneOrderPresenter extends BasePresenter2 implements DoneOrderContract.DoneOrderContractPresenter {

    @Inject
    OrderManager manager;


    /**
     * Next page to request. It starts at 1 and goes up by one after each load that returns a list.
     */
    private int pageIndex = 1;
    /**
     * Total row count from the latest response. It is compared with orders.size() to decide
     * whether more pages exist.
     */
    private int totalCount = 0;
    /**
     * Rows gathered across pages. showOrders is handed this same list each time.
     */
    private List<OrderEntity> orders = new ArrayList<>();

    @Override
    protected EmptyView getEmptyView() {
        // Returns the shared no-op view from DoneOrderContract.
        return createEmptyView();
    }

    @Inject
    public DoneOrderPresenter(DoneOrderContract.DoneOrderContractView view) {
        super(view);
    }

    @Override
    public void loadOrders(boolean clearData) {
        // Each call submits its own task, and all of these tasks update the same pageIndex,
        // totalCount and orders fields.
        submitTask(new BaseProgressCallback() {

            @Override
            public Object onBackground() {
                return fetchOrders();
            }


            @Override
            public void onBeforeCall(AboveAction action) {
                // Shows loading under code -1 with the current isEmpty flag, then hands the task's
                // action to the view.
                super.onBeforeCall(action);
                ((DoneOrderContract.DoneOrderContractView) getView()).showLoading(-1, null, isEmpty);
                ((DoneOrderContract.DoneOrderContractView) getView()).setAboveAction(-1, action);
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3 httpResponse) {
                // Loading is dismissed as successful only when a response exists and its success()
                // is true.
                super.onFinishCall(httpResponse);
                ((DoneOrderContract.DoneOrderContractView) getView()).dismissLoading(-1, httpResponse != null && httpResponse.success());
            }

            @Override
            public void showErrorScene(String msg, Object errData) {
                super.showErrorScene(msg, errData);
                ((DoneOrderContract.DoneOrderContractView) getView()).showErrorScene(-1, msg, errData, isEmpty);
            }

            private HttpResponse3<OrderListEntity> fetchOrders() {
                // A refresh asks for page 1 even before onSuccess resets pageIndex. The user id is
                // read from the account when the request runs, and 10 is the page size.
                return manager.loadOrders(AccountManager.getUserId(AppContext.getContext()), "1", clearData ? 1 : pageIndex, 10);
            }


            // 执行分页极其数据处理
            @Override
            public void onSuccess(HttpResponse3 data) {
                super.onSuccess(data);
                // A missing response, payload or order list shows a no_data error and leaves the
                // stored rows and counters unchanged.
                if (data == null || data.data() == null || ((OrderListEntity) data.data()).orderList == null) {
                    ((DoneOrderContract.DoneOrderContractView) getView()).showErrorScene(-1, "no_data", null, isEmpty);
                    return;
                }

                // The reset happens only once a refresh returns a list, so a refresh that fails
                // keeps the old rows.
                if (clearData) {
                    pageIndex = 1;
                    orders.clear();
                    totalCount = 0;
                }

                orders.addAll(((OrderListEntity) data.data()).orderList);
                // Example: a refresh returns 10 rows of a total of 25. pageIndex goes from 1 to 2,
                // and hasFinish is 25 <= 10, which is false. Two more loads bring orders to 25 and
                // pageIndex to 4, and hasFinish becomes true.
                pageIndex++;
                totalCount = ((OrderListEntity) data.data()).total;
                // When no rows are held after merging, the screen is marked empty and a no_data
                // error is shown instead of the list.
                if (orders.size() > 0) {
                    isEmpty = false;
                    ((DoneOrderContract.DoneOrderContractView) getView()).showOrders(orders, totalCount <= orders.size());
                } else {
                    isEmpty = true;
                    ((DoneOrderContract.DoneOrderContractView) getView()).showErrorScene(-1, "no_data", null, isEmpty);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Out-of-range positions and null rows are ignored, so a tap on an index the list no
        // longer holds does nothing.
        if (orders == null || position >= orders.size() || position < 0 || orders.get(position) == null) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("orderNo", orders.get(position).orderNo);
        ((DoneOrderContract.DoneOrderContractView) getView()).openOrderDetail(data);
    }

    /**
     * Protected so a subclass can supply a different fallback view.
     */
    protected DoneOrderContract.DoneOrderContractView createEmptyView() {
        return DoneOrderContract.emptyView;
    }
}
