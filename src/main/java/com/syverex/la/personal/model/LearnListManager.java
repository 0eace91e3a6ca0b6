/*
 * Loads one page of the learning list by posting the page index and size to a fixed endpoint
 * through BaseTask. The reply is parsed as LearnListMapper.LearnData.
 */
package com.syverex.la.personal.model;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.LearnListMapper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LearnListManager extends BaseTask {

    private ApiEndpoint request;

    @Inject
    public LearnListManager() {
        request = ApiRequest.POST("03018", LearnListMapper.LearnData.class);
    }

    public HttpResponse3<LearnListMapper.LearnData> loadLearnList(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // Both paging values are passed through unchanged, with no range check here.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        return super.execute(request, params);
    }

}
