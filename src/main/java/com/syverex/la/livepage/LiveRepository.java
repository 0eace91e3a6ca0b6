/*
 * Wraps the live play server calls. Each method puts its request fields into a new HashMap and
 * passes it, with a fixed POST endpoint, to BaseTask.execute, returning the HttpResponse3 as
 * received. Endpoints are built once as static constants. IM_PARAMS_API declares IMParamsData as
 * its response type, while the others use Object. The methods are package-private, and
 * LivePlayPresenter calls them from inside background tasks.
 */
package com.syverex.la.livepage;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.http.HttpResponse3;
import com.valvotro.opencourse.entity.IMParamsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LiveRepository extends BaseTask {

    private static final ApiEndpoint ANSWER_QUESTION_API =
            ApiRequest.POST("03031", Object.class);

    private static final ApiEndpoint SUBMIT_COMMODITY_API =
            ApiRequest.POST("03017", Object.class);

    private static final ApiEndpoint SEND_COMMENT_API =
            ApiRequest.POST("03030", Object.class);

    private static final ApiEndpoint IM_PARAMS_API =
            ApiRequest.POST("03012", IMParamsData.class);

    private static final ApiEndpoint RECORD_PROGRESS_API =
            ApiRequest.POST("05026", Object.class);

    @Inject
    public LiveRepository() {
    }

    HttpResponse3<Object> answerQuestion(String questionId, int answer) {
        Map<String, Object> params = new HashMap<>();
        params.put("questionId", questionId);
        // The answer goes in as an int, and 0 is the value cancelAnswer sends.
        params.put("answer", answer);
        return super.execute(ANSWER_QUESTION_API, params);
    }

    HttpResponse3<Object> submitCommodityIds(ArrayList<Integer> ids, ArrayList<Integer> rcIds) {
        Map<String, Object> params = new HashMap<>();
        // The lists are put into the map by reference, not copied.
        params.put("commodityIds", ids);
        params.put("rcIds", rcIds);
        return super.execute(SUBMIT_COMMODITY_API, params);
    }

    HttpResponse3<Object> sendComment(String lessonId, String comment) {
        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", lessonId);
        params.put("content", comment);
        params.put("imageUrl", "");
        return super.execute(SEND_COMMENT_API, params);
    }

    HttpResponse3<IMParamsData> getImParams(String liveId, String lessonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveId", liveId);
        params.put("lessonId", lessonId);
        return super.execute(IM_PARAMS_API, params);
    }

    /**
     * Field names differ from the parameters: userId is sent as memberId, liveId as courseId and
     * lessonId as courseLessonId. The constant bizType and sourceType fields are added after them.
     */
    HttpResponse3<Object> recordProgress(String userId, String liveId, String lessonId,
                                         long startTime, long endTime, long realTime, String uuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", userId);
        params.put("courseId", liveId);
        params.put("courseLessonId", lessonId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("realTime", realTime);
        params.put("uuid", uuid);
        params.put("bizType", "LIVE");
        params.put("sourceType", "Android");

        return super.execute(RECORD_PROGRESS_API, params);
    }
}
