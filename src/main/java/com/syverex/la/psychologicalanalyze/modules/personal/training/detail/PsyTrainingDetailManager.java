/*
 * Fetches a training's detail by id through one API endpoint whose response is typed as
 * PsyTrainingDetailEntity. The presenter calls it from its background step.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.detail;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;

import javax.inject.Inject;

public class PsyTrainingDetailManager extends BaseTask {
    public static final ApiEndpoint QUERY_DETAIL_API = ApiRequest.NG("mg.PsyTrainingFacade.queryMyPsyTrainingById", PsyTrainingDetailEntity.class);

    @Inject
    public PsyTrainingDetailManager() {
    }

    /**
     * Puts the id into a one-entry argument map under "trainingId" and returns whatever execute
     * yields, leaving success handling to the caller's callback.
     */
    public HttpResponse3 queryTrainingDetail(long trainingId) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("trainingId", trainingId);
        return super.execute(QUERY_DETAIL_API, args);
    }
}
