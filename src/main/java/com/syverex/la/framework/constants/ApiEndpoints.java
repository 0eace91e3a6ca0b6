/*
 * Shared endpoint definitions: gather-data and user-detail POSTs addressed by code with their
 * response types, and a logout call addressed by service method name.
 */
package com.syverex.la.framework.constants;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.BaseGatherData;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.kernal.http.ApiEndpoint;

public interface ApiEndpoints {

    ApiEndpoint gatherDataRequest = ApiRequest.POST("15002", BaseGatherData.class);

    /**
     * Declares no response type and marks the request as needing a token.
     */
    ApiEndpoint logoutRequest = ApiRequest.NG("authservice.LoginServiceFacade.logout", null).setNeedToken(true);

    ApiEndpoint userDetailRequest = ApiRequest.POST("05001", UserDetailInfoEntity.class);
}
