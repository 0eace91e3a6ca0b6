/*
 * Fetches one page of psychological tests for a classify tag. requestAnalyzeList wraps the tag and
 * the page index in a DTO, and the nested service executes psyTestsApi with it through
 * BaseTask.execute, returning the HttpResponse3 to the caller.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 心理测试类型列表模块
 */
public class PsychologicalAnalyzeListBiz {

    @Inject
    PsychologicalAnalyzeListService mListManager;

    @Inject
    public PsychologicalAnalyzeListBiz() {

    }

    public HttpResponse3 requestAnalyzeList(String classifyTag, String pageIndex) {
        // homePage is always false here, so only the tag and the page vary.
        PsychologicalAnalyzeListPageExerciseDTO dto = new PsychologicalAnalyzeListPageExerciseDTO(classifyTag, false, pageIndex);
        return mListManager.fetchPage(dto);
    }


    public static class PsychologicalAnalyzeListService extends BaseTask {

        @Inject
        public PsychologicalAnalyzeListService() {

        }

        public HttpResponse3 fetchPage(PsychologicalAnalyzeListPageExerciseDTO dto) {
            Map<String, Object> params = new HashMap<>();
            // The whole DTO travels under the single key "param".
            params.put("param", dto);
            return super.execute(PsychologicalAnalyzeApi.psyTestsApi, params);
        }
    }



}
