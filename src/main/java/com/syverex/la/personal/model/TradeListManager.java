/*
 * Loads a member's trade list one page at a time. It posts the member id, page index and page size
 * to a fixed endpoint through BaseTask and parses the reply as TradeListEntity.
 */
package com.syverex.la.personal.model;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.TradeListEntity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TradeListManager extends BaseTask{
    private ApiEndpoint request;

    @Inject
    public TradeListManager() {
        // The endpoint is built once here and reused by every loadTrades call.
        request = ApiRequest.POST("11008", TradeListEntity.class);
    }

    public HttpResponse3<TradeListEntity> loadTrades(String memberId,int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return super.execute(request, params);
    }
}
