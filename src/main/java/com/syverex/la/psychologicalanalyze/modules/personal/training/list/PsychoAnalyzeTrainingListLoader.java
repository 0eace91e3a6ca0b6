/*
 * Fetches one page of the current user's training list. The loader builds a paging object from the
 * last id with a page size of "10" and passes it, with the user id from UserSession, to the API
 * task. The task sends both as memberId and pageDTO to the training list endpoint and returns the
 * raw response.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list;

import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListPageExerciseDTO;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * @desc 实训列表加载器
 */
public class PsychoAnalyzeTrainingListLoader {

    /**
     * Filled by field injection after construction, so a loader built by hand without injection
     * has no API to call.
     */
    @Inject
    PsychoAnalyzeTrainingListApi mListManager;

    @Inject
    public PsychoAnalyzeTrainingListLoader() {
    }

    public HttpResponse3 fetchTrainingList(String lastId) {
        PsychologicalAnalyzeSchoolWorkListPageExerciseDTO models =
                new PsychologicalAnalyzeSchoolWorkListPageExerciseDTO(lastId, "10");
        return mListManager.queryTrainingList(UserSession.getInstance().getUserId(), models);
    }

    public static class PsychoAnalyzeTrainingListApi extends BaseTask {

        @Inject
        public PsychoAnalyzeTrainingListApi() {
        }

        public HttpResponse3 queryTrainingList(String userId, PsychologicalAnalyzeSchoolWorkListPageExerciseDTO dto) {
            Map<String, Object> map = new HashMap<>();
            map.put("memberId", userId);
            map.put("pageDTO", dto);
            return super.execute(PsychologicalAnalyzeApi.trainingListApi, map);
        }
    }
}
