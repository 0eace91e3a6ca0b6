/*
 * Fetches areas by type. It sends areaId and type to the school-list endpoint, so the response is
 * parsed as a list of SchoolEntity. The call goes through BaseTask.execute, and its HttpResponse3
 * is returned unchanged.
 */
package com.syverex.la.global.request;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.global.ApiEndpoints;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 该接口使用SchoolEntity作为解析.
 */
public class AreaTypeRequest extends BaseTask{
    @Inject
    public AreaTypeRequest() {
    }

    public HttpResponse3 fetchAreasByType(String areaId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("type", type);
        return super.execute(ApiEndpoints.schoolListApi, params);
    }
}
