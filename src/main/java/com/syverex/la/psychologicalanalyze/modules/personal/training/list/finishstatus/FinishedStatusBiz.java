/*
 * Fetches the finished status of one training. FinishedStatusBiz passes the id to its Remote,
 * which puts it in a parameter map under "trainingId" and runs the request through
 * BaseTask.execute against trainingDetailApi.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FinishedStatusBiz {

    public static class Remote extends BaseTask {
        @Inject
        public Remote() {}

        public HttpResponse3<PsychoAnalyzeTrainingFinishedStatusEntity> fetchStatus(String trainingId) {
            Map<String, Object> params = new HashMap<>();
            params.put("trainingId", trainingId);
            // The response is returned as it comes back; neither this class nor its caller here
            // adds any checks.
            return super.execute(PsychologicalAnalyzeApi.trainingDetailApi, params);
        }
    }

    @Inject
    Remote mManager;

    @Inject
    public FinishedStatusBiz() {
    }

    public HttpResponse3<PsychoAnalyzeTrainingFinishedStatusEntity> fetchStatus(String trainingId) {
        return mManager.fetchStatus(trainingId);
    }
}
