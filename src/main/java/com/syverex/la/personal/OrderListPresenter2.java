/*
 * Pages through the user's orders ten at a time via OrderManager. Each page is appended to one
 * list, which the view receives whole along with a flag for the last page. page holds the next
 * page to request and moves only on success, while a reload restarts from page 1. onItemClick maps
 * a list position to the order number that the detail screen reads.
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

public class OrderListPresenter2 extends BasePresenter2<OrderListContract.View2> implements OrderListContract.Presenter {
    @Inject
    OrderManager manager;

    /**
     * Next page to request; after a successful reload it is 2.
     */
    private int page = 1;
    /**
     * The server's order count from the latest response, used for the last-page test.
     */
    private int total = 0;

    private List<OrderEntity> orders = new ArrayList<>();
    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public OrderListPresenter2(OrderListContract.View2 view) {
        super(view);
    }

    protected OrderListContract.View2 createEmptyView() {
        return OrderListContract.EMPTY_VIEW;
    }

    @Override
    public void loadOrders(boolean reload) {
        submitTask(new BaseProgressCallback<OrderListEntity>() {
            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                super.onBeforeCall(aboveAction);
                getView().showLoading(-1, null, isEmpty);
                getView().setAboveAction(-1, aboveAction);
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3 result) {
                super.onFinishCall(result);
                getView().dismissLoading(-1, result != null && result.success());
            }

            @Override
            public void showErrorScene(String errorStatus, Object reason) {
                super.showErrorScene(errorStatus, reason);
                getView().showErrorScene(-1, errorStatus, reason, isEmpty);
            }

            @Override
            public HttpResponse3<OrderListEntity> onBackground() {
                // A reload requests page 1, but page itself is reset only on success, so a failed
                // reload leaves paging where it was.
                return manager.loadOrders(AccountManager.getUserId(AppContext.getContext()),
                        "2", reload ? 1 : page, 10);
            }

            @Override
            public void onSuccess(HttpResponse3<OrderListEntity> result) {
                super.onSuccess(result);
                // A missing list leaves page, orders and total unchanged.
                if (result == null || result.data() == null
                        || result.data().orderList == null) {
                    getView().showErrorScene(-1, "no_data", null, isEmpty);
                    return;
                }
                if (reload) {
                    page = 1;
                    orders.clear();
                    total = 0;
                }
                orders.addAll(result.data().orderList);
                // Example with total 25: loads of 10, 10 and 5 give list sizes 10, 20 and 25 and
                // move page to 2, 3 and 4. Only the third load is flagged last, since 25 <= 25.
                page++;
                total = result.data().total;
                if (orders.size() > 0) {
                    isEmpty = false;
                    getView().showOrders(orders, total <= orders.size());
                } else {
                    // An empty result counts as no data and marks the screen empty.
                    isEmpty = true;
                    getView().showErrorScene(-1, "no_data", null, isEmpty);
                }
            }
        });
    }

    @Override
    public void onItemClick(int pos) {
        // Out-of-range positions and null entries are ignored.
        if (orders == null || pos >= orders.size() || pos < 0) {
            return;
        }
        if (orders.get(pos) == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // This key is read by OrderDetailPresenter.onCreate.
        bundle.putString("orderNo", orders.get(pos).orderNo);
        getView().openOrderDetail(bundle);
    }
}
