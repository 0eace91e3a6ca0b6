/*
 * Gateway request for the hot-topic tab page. The constructor fixes the gateway method name and
 * adds the given terminal as a query parameter.
 */
package com.valvotro.opencourse.mvp.mvpdemo.model;

import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;

public class LoginRequest<HotTopicMapper> extends BaseGatewayRequest {
    //热门话题
    public static final String QUERY_HOT_TAB_METHOD = "community.HomepageServiceFacade.queryHotTabPage";

    /**
     * @param terminal 热门话题应用终端
     */
    public LoginRequest(String terminal) {
        super(QUERY_HOT_TAB_METHOD);
        queryMap.put("terminal", terminal);
    }


}
