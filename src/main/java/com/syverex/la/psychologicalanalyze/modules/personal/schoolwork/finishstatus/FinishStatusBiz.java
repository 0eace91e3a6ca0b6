/*
 * Fetches the completion status of one piece of school work. fetchFinishStatus hands the
 * work-student id to the nested remote task, which puts it in a one-entry parameter map and runs
 * the school-work detail request through the inherited execute call. The response comes back
 * unchanged. The remote lives in an injected field, so it must be assigned before any fetch.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FinishStatusBiz {
    @Inject
    FinishStatusRemote mManager;

    @Inject
    public FinishStatusBiz() {

    }

    public HttpResponse3 fetchFinishStatus(String workStudentId) {
        return mManager.setWorkStudentId(workStudentId);
    }

    public static class FinishStatusRemote extends BaseTask {
        @Inject
        public FinishStatusRemote() {

        }

        public HttpResponse3 setWorkStudentId(String workStudentId) {
            Map<String, Object> params = new HashMap<String, Object>();
            // The id is sent under the key evaluationWorkStudentId, and a null id is stored as is
            // because HashMap accepts null values.
            params.put("evaluationWorkStudentId", workStudentId);
            return execute(PsychologicalAnalyzeApi.schoolWorkDetailApi, params);
        }
    }
}
