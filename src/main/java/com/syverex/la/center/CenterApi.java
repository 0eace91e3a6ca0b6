/*
 * Holds shared request descriptors for the member services. Each constant pairs a remote method
 * name with the Gson type its response is parsed into, and is built once as an interface constant.
 */
package com.syverex.la.center;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.center.modules.entity.AccountEntity;
import com.syverex.la.center.modules.entity.CardEntity;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.PageList;

public interface CenterApi{

    /*  获取账号的列表信息  */
    ApiRequest searchCardListApi = ApiRequest.NG("member.MemberInfoFacade.getCardList2",
            new TypeToken<PageList<CardEntity>>() {
            }.getType());

    /*  设置登录名  */
    ApiRequest setLoginNameApi = ApiRequest.NG("member.MemberServiceFacade.setLoginName",
            new TypeToken<PageList<CardEntity>>() {
            }.getType());

    /**
     * Unlike the others, this request is a POST identified by a numeric code rather than a service
     * method name, and it passes null as its response type.
     */
    ApiRequest emptyParamApi = ApiRequest.POST("11009", null);

    /*  获取登录名  */
    ApiRequest registerLoginNameApi = ApiRequest.NG("member.RegisterServiceFacade.getLoginName", AccountEntity.class);
}
