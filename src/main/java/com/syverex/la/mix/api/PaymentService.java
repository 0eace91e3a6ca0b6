/*
 * Wraps three POST endpoints of the payment backend. Each public method puts its arguments into a
 * fresh HashMap, keyed by the parameter names, and passes that map with the matching endpoint to
 * the inherited execute, then returns the response. The endpoints are per-instance fields fixed at
 * construction, so the methods can be called in any order.
 */
package com.syverex.la.mix.api;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.KIconEntity;
import com.valvotro.opencourse.entity.PayRsaInfoEntity;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * @描述 :  支付api
 */
public class PaymentService extends BaseTask {

    private ApiEndpoint payResultApi = ApiRequest.POST("11006",null);//支付结果上报
    private ApiEndpoint iconApi = ApiRequest.POST("11007",KIconEntity.class);//获取icon
    private ApiEndpoint rsaInfoApi = ApiRequest.POST("11005",PayRsaInfoEntity.class);//加密串

    @Inject
    public PaymentService() {
    }

    /**
     * The endpoint used here was built with a null result class, so this returns an HttpResponse3
     * with no declared body type.
     */
    public HttpResponse3 reportPayResult( String outTradeNo, String tradeStatus, String tradeFee, int flag) {
        HashMap<String, Object> param = new HashMap();
        param.put("outTradeNo", outTradeNo);
        param.put("tradeStatus",tradeStatus);
        param.put("tradeFee",tradeFee);
        param.put("flag",flag);
        return super.execute(payResultApi, param);
    }

    public HttpResponse3<KIconEntity> getIcon( String memberId) {
        HashMap<String, Object> param = new HashMap();
        param.put("memberId", memberId);
        return super.execute(iconApi, param);
    }

    /**
     * All eight arguments go into the map as given, nulls included, and the typed response holds
     * the PayRsaInfoEntity the endpoint was declared with.
     */
    public HttpResponse3<PayRsaInfoEntity> getPayRsaInfo( String memberId, String orderNo, String totalPrice, String channel,
                                                          String system, String businessType, String loginName, String description) {
        HashMap<String, Object> param = new HashMap();
        param.put("memberId", memberId);
        param.put("orderNo", orderNo);
        param.put("totalPrice",totalPrice);
        param.put("channel",channel);
        param.put("system",system);
        param.put("businessType",businessType);
        param.put("loginName",loginName);
        param.put("description",description);
        return super.execute(rsaInfoApi, param);
    }

}
