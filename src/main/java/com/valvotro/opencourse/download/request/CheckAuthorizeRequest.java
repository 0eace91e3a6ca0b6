/*
 * Gateway request for the method named by CHECKPERMISSION. Its constructor puts the authorization
 * info under "dto" and the member id under "memberId" in the inherited query map.
 */
package com.valvotro.opencourse.download.request;

import com.valvotro.opencourse.download.model.CheckAuthorizeInfo;
import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;

/**
 * Description: 校验下载所需权限
 */

public class  CheckAuthorizeRequest<CheckAuthorizeMapper> extends BaseGatewayRequest {
    public static final String CHECKPERMISSION = "member.VideoAuthFacade.checkPermission";

    public CheckAuthorizeRequest(CheckAuthorizeInfo info, String memberId) {
        super(CHECKPERMISSION);
        queryMap.put("dto", info);
        queryMap.put("memberId", memberId);
    }
}
