/*
 * Sends the two class-test requests as POST calls, one for a lesson's question list and one for
 * the post-class quiz settings. Each method builds a parameter map, wraps it together with its
 * static endpoint in an HttpRepository, and fetches from the remote source, handing the outcome to
 * the caller's callback. The presenter relies on this callback to learn about replies and errors.
 */
package com.syverex.la.allaboutplay.postclassquiz;

import com.syverex.la.coursedetails.entity.IsPostClassQuiz;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.repository.HttpRepository;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.kernal.repository.Repository;
import com.syverex.la.kernal.repository.RepositoryConfig;
import com.valvotro.opencourse.entity.LearningTestListData;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LearningTestRepository {
    /**
     * Endpoints are shared by all instances, and each is declared with its response type,
     * LearningTestListData or IsPostClassQuiz, matching the callback type of its method.
     */
    private static final ApiEndpoint listEndpoint =
            ApiRequest.POST("14008", LearningTestListData.class);
    private static final ApiEndpoint quizEndpoint =
            ApiRequest.POST("14004", IsPostClassQuiz.class);

    @Inject
    public LearningTestRepository() {
    }

    public void fetchQuestions(String lessonId, long timePoint, int needThirdQuestions,
            Repository.ResultCallback<LearningTestListData> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", lessonId);
        params.put("timePoint", timePoint);
        params.put("needThirdQuestions", needThirdQuestions);
        HttpRepository<LearningTestListData> source = new HttpRepository<>(listEndpoint, params);
        // A new repository is configured for each request and asked only for remote data.
        new RepositoryConfig<LearningTestListData>().setQuery(source).build().fetchRemote(callback);
    }

    public void fetchPostClassQuiz(String memberId, String lessonId, Repository.ResultCallback<IsPostClassQuiz> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        params.put("lessonId", lessonId);
        params.put("needThirdQuestions", 1);

        HttpRepository<IsPostClassQuiz> source = new HttpRepository<>(quizEndpoint, params);
        new RepositoryConfig<IsPostClassQuiz>().setQuery(source).build().fetchRemote(callback);
    }
}
