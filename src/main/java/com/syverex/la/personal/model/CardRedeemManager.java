/*
 * Redeems a card by posting the given number to one fixed endpoint through BaseTask and returning
 * the response parsed as CardInfo. The endpoint is built once in the constructor and reused for
 * each call.
 */
package com.syverex.la.personal.model;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.CardInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CardRedeemManager extends BaseTask {

    private ApiEndpoint request;

    @Inject
    public CardRedeemManager() {
        request = ApiRequest.POST("01004", CardInfo.class);
    }

    public HttpResponse3<CardInfo> redeemCard(String cardno) {
        Map<String, Object> params = new HashMap<>();
        // The card number is the only request parameter, sent under the key cardpwd.
        params.put("cardpwd", cardno);

        return super.execute(request, params);
    }
}
