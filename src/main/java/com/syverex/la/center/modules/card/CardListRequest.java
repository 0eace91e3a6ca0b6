/*
 * Fetches a user's card list in a single call: fetchCards puts the user id under memberId and runs
 * BaseTask.execute against CenterApi.searchCardListApi, returning its HttpResponse3.
 */
package com.syverex.la.center.modules.card;

import com.syverex.la.center.CenterApi;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CardListRequest extends BaseTask {

    @Inject
    public CardListRequest() {}

    public HttpResponse3 fetchCards(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", userId);

        return super.execute(CenterApi.searchCardListApi, params);
    }

}
