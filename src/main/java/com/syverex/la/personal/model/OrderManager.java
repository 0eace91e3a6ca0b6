/*
 * Wraps three order calls: a paged list, a detail lookup and a cancellation. Each is bound to its
 * own POST endpoint, which the constructor creates once, and each is run through BaseTask.execute
 * with a fresh parameter map. The class carries @Singleton, so a scoped Dagger component can share
 * one instance.
 */
package com.syverex.la.personal.model;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.OrderDetailDataEntity;
import com.valvotro.opencourse.entity.OrderListEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OrderManager extends BaseTask {

    private ApiEndpoint orderListRequest;
    private ApiEndpoint orderDetailRequest;
    /**
     * This endpoint is given null instead of a response class, which matches cancelOrder returning
     * a raw HttpResponse3.
     */
    private ApiEndpoint cancelRequest;

    @Inject
    public OrderManager() {
        // 11002 自定义状态订单列表
        orderListRequest = ApiRequest.POST("11002", OrderListEntity.class);
        // 11003 订单详情
        orderDetailRequest = ApiRequest.POST("11003", OrderDetailDataEntity.class);
        // 11004 订单取消
        cancelRequest = ApiRequest.POST("11004", null);
    }

    /**
     * The caller chooses the result type T, and nothing checks it against OrderListEntity. The
     * orderType argument is sent under the key orderStatus.
     */
    public <T> HttpResponse3<T> loadOrders(String memberId, String orderType, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("orderStatus", orderType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        return super.execute(orderListRequest, params);
    }

    public HttpResponse3<OrderDetailDataEntity> loadOrderDetail(String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);

        return super.execute(orderDetailRequest, params);
    }

    public HttpResponse3 cancelOrder(String memberId, String orderNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("orderNo", orderNo);
        return super.execute(cancelRequest, params);
    }
}
