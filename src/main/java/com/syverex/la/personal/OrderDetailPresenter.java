/*
 * Loads one order's detail and can cancel that order. onCreate takes the order number from the
 * bundle, and refresh fetches the detail through OrderManager, keeping the response plus a copy of
 * its course list. cancelOrder uses that kept detail to decide whether a cancel request is sent,
 * so refresh has to succeed before cancelOrder does anything. Results and errors reach the view
 * through the two task callbacks.
 */
package com.syverex.la.personal;

import android.content.Intent;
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
import com.valvotro.opencourse.entity.OrderDetailDataEntity;
import com.valvotro.opencourse.entity.OrderDetailEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 订单详情表示层类
 * </pre>
 */
public class OrderDetailPresenter extends BasePresenter2<OrderDetailContract.View2> implements OrderDetailContract.Presenter {

    @Inject
    OrderManager manager;
    /**
     * Read from the "orderNo" key, the same key that OrderListPresenter2.onItemClick writes.
     */
    private String orderNo;

    /**
     * Last successful detail. It stays null until refresh succeeds, and cancelOrder returns early
     * while it is null.
     */
    private OrderDetailDataEntity orderDetailData;
    /**
     * getOrderList returns this same list object, which refresh refills in place, so anyone
     * holding the reference sees each update.
     */
    private List<OrderDetailEntity> orderDetails = new ArrayList<>();

    @Override
    protected EmptyView getEmptyView() {
        return createEmptyView();
    }

    @Inject
    public OrderDetailPresenter(OrderDetailContract.View2 view) {
        super(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle bundle) {
        // The host hands the fragment's arguments in here (initParam gets the saved state). The
        // bundle must be non-null, since getString is called on it directly.
        orderNo = bundle.getString("orderNo");
        // orderNo is set before this call, so it is already in place for any work the base class
        // starts from here.
        super.onCreate(savedInstanceState, bundle);
    }

    @Override
    public List<OrderDetailEntity> getOrderList() {
        return orderDetails;
    }

    @Override
    public void refresh() {
        submitTask(new BaseProgressCallback<OrderDetailDataEntity>() {
            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                super.onBeforeCall(aboveAction);
                // This task uses code -1 for every view call, unlike cancelOrder, which uses 0.
                getView().showLoading(-1,
                        null, isEmpty);
                getView().setAboveAction(-1, aboveAction);
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3 result) {
                super.onFinishCall(result);
                getView().dismissLoading(-1,
                        result != null && result.success());
            }

            @Override
            public void showErrorScene(String errorStatus, Object reason) {
                super.showErrorScene(errorStatus, reason);
                getView().showErrorScene(-1, errorStatus, reason, isEmpty);
            }

            @Override
            public HttpResponse3<OrderDetailDataEntity> onBackground() {
                return manager.loadOrderDetail(orderNo);
            }

            @Override
            public void onSuccess(HttpResponse3<OrderDetailDataEntity> result) {
                super.onSuccess(result);
                if (result != null && result.data() != null) {
                    // A detail with no courses is treated as no data: the error scene is shown,
                    // and the previous detail and list are kept.
                    if (result.data().courseList == null || result.data().courseList.size() == 0) {
                        getView().showErrorScene(-1, "no_data", null, isEmpty);
                        return;
                    }
                    isEmpty = false;
                    orderDetailData = result.data();
                    // The list is cleared and refilled rather than replaced, so the reference
                    // handed out by getOrderList stays current.
                    orderDetails.clear();
                    orderDetails.addAll(orderDetailData.courseList);
                    getView().showOrderDetail(orderDetailData);
                    return;
                }
                getView().showErrorScene(-1, "no_data", null, isEmpty);
            }
        });
    }

    @Override
    public void cancelOrder() {
        if (orderDetailData == null) {
            return;
        }
        // Only statuses 1, 5 and 6 fall through to the request; any other status returns without
        // contacting the server.
        if (orderDetailData.orderStatus == 1 ||
                orderDetailData.orderStatus == 5 ||
                orderDetailData.orderStatus == 6) {
        } else {
            return;
        }
        submitTask(new BaseProgressCallback<Object>() {
            @Override
            public void onBeforeCall(AboveAction aboveAction) {
                super.onBeforeCall(aboveAction);
                getView().showLoading(0, null, isEmpty);
            }

            @Override
            protected void onFinishCall(@Nullable HttpResponse3 result) {
                super.onFinishCall(result);
                getView().dismissLoading(0,
                        result != null && result.success());
            }

            @Override
            public void showErrorScene(String errorStatus, Object reason) {
                super.showErrorScene(errorStatus, reason);
                getView().showErrorScene(0, errorStatus, reason, isEmpty);
            }

            @Override
            public HttpResponse3<Object> onBackground() {
                // Sends the stored user id together with the order number read in onCreate.
                return manager.cancelOrder(AccountManager.getUserId(AppContext.getContext()), orderNo);
            }

            @Override
            public void onSuccess(HttpResponse3<Object> result) {
                super.onSuccess(result);
                // The result body is not inspected; reaching onSuccess is enough to report the
                // cancellation.
                getView().onOrderCancelled();
            }
        });
    }

    /**
     * Returns null here, so getEmptyView gives null unless a subclass overrides this method.
     */
    protected OrderDetailContract.View2 createEmptyView() {
        return null;
    }
}
