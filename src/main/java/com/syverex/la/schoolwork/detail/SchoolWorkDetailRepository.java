/*
 * Fetches one page of a question homework's detail for the signed-in user. The class is a
 * @Singleton and holds one ApiEndpoint built at construction. Its single request method assembles
 * the parameter map and passes it to BaseTask.execute.
 */
package com.syverex.la.schoolwork.detail;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.PagingReqParam;
import com.valvotro.opencourse.entity.SchoolWorkDetail;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SchoolWorkDetailRepository extends BaseTask {
    /**
     * The endpoint is created once per instance and tells the request layer to parse the response
     * as SchoolWorkDetail.ResultObject.
     */
    private ApiEndpoint endpoint = ApiRequest.NG("tai.HomeworkStudentFacade.getQuestionHomeworkDetailV2", SchoolWorkDetail.ResultObject.class);

    @Inject
    public SchoolWorkDetailRepository() {
    }

    public HttpResponse3<SchoolWorkDetail.ResultObject> fetchQuestionHomeworkDetail(String homeworkId, int pageNum, String bizId) {
        // pageNum and bizId are nested under "param" as a PagingReqParam, next to "id" and
        // "memberId". The member id is read from UserSession on each call, so it follows the user
        // who is signed in at that moment.
        PagingReqParam param = new PagingReqParam(pageNum, bizId);
        Map<String, Object> params = new HashMap<>();
        params.put("id", homeworkId);
        params.put("memberId", UserSession.getInstance().getUserId());
        params.put("param", param);
        return super.execute(endpoint, params);
    }
}
