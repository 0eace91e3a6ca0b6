/*
 * Sends two requests for the signed-in user through BaseTask.execute, each with a fresh parameter
 * map whose memberId is read from UserSession at call time. Both return untyped HttpResponse3
 * values, so callers decide how to read the payload.
 */
package com.syverex.la.english.model.cache;

import com.syverex.la.english.common.StudentApi;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RecommendModel extends BaseTask {
    @Inject
    public RecommendModel() {
    }

    public HttpResponse3 fetchRecommendations() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", UserSession.getInstance().getUserId());
        return super.execute(StudentApi.todaySentence, params);
    }

    public HttpResponse3 fetchTopRecommendations() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", UserSession.getInstance().getUserId());
        // topN is fixed at 3, so callers cannot ask for another count.
        params.put("topN", 3);
        return super.execute(StudentApi.practiceRankSchool, params);
    }
}
