/*
 * Fetches the classes of one grade in one school. It sends schoolId and grade to the class-list
 * endpoint through BaseTask.execute, and the response is parsed as a list of ClassEntity.
 */
package com.syverex.la.global.request;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.global.ApiEndpoints;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SchoolClassRequest extends BaseTask{

    @Inject
    public SchoolClassRequest() {
    }

    public HttpResponse3 fetchClasses(String schoolId, int grade){
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("grade", grade);
        return super.execute(ApiEndpoints.classListApi, params);
    }
}
