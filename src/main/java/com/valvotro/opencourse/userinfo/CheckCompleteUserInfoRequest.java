/*
 * Gateway request for the checkPerfectMemInfo method, sent with nothing added to the inherited
 * query map.
 */
package com.valvotro.opencourse.userinfo;

import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;

public class CheckCompleteUserInfoRequest extends BaseGatewayRequest {

    public static final String apiMethod = "member.MemberWriteFacade.checkPerfectMemInfo";

    public CheckCompleteUserInfoRequest() {
        super(apiMethod);
    }
}
