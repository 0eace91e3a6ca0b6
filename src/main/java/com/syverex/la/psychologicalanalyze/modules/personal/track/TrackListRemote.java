/*
 * Requests one page of the user's test history. fetchTrackPage nests the page number and size in a
 * map under myPsyTestDTO, adds the user id from the UserSession singleton as memberId, and runs
 * the test-order list request through the inherited execute call. For page 2 with size 10, the
 * nested map holds pageCurrent 2 and pageSize 10.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TrackListRemote extends BaseTask {
    @Inject
    public TrackListRemote() {

    }

    public HttpResponse3 fetchTrackPage(int pageIndex, int pageSize) {
        Map<String, Object> myPsyTestDTO = new HashMap<String, Object>();
        myPsyTestDTO.put("pageCurrent", pageIndex);
        myPsyTestDTO.put("pageSize", pageSize);

        Map<String, Object> httpParams = new HashMap<String, Object>();
        httpParams.put("memberId", UserSession.getInstance().getUserId());
        httpParams.put("myPsyTestDTO",myPsyTestDTO);

        return execute(PsychologicalAnalyzeApi.testOrderListApi, httpParams);
    }

}
