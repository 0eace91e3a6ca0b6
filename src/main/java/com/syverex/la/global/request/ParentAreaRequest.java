/*
 * Fetches areas for one parent id. It sends that id under the key prarentId to the area-info
 * endpoint through BaseTask.execute, and the response is parsed as a list of AreaEntity.
 */
package com.syverex.la.global.request;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.global.ApiEndpoints;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ParentAreaRequest extends BaseTask {
    @Inject
    public ParentAreaRequest() {
    }

    public HttpResponse3 fetchAreas(String areaId) {
        Map<String, Object> params = new HashMap<>();
        params.put("prarentId", areaId);
        return super.execute(ApiEndpoints.areaInfoApi, params);
    }
}
