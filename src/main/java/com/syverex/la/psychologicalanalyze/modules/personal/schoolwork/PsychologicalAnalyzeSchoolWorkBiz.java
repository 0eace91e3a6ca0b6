/*
 * Fetches one page of the current user's school work list. loadSchoolWorkList wraps the page and
 * size into a page DTO. The nested SchoolWorkListRequest, injected into mListManager, sends that
 * DTO together with the user id through BaseTask.execute. The HttpResponse3 is returned directly
 * to the caller, and the presenter calls it from its background step.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 心理学堂模块 学校测试页面
 */
public class PsychologicalAnalyzeSchoolWorkBiz {

    /**
     * Must be set by injection before loadSchoolWorkList is called, because this class never
     * creates it.
     */
    @Inject
    SchoolWorkListRequest mListManager;

    @Inject
    public PsychologicalAnalyzeSchoolWorkBiz() {
    }


    /**
     * 加载学校学习单列表
     */
    public HttpResponse3 loadSchoolWorkList(String page, String size) {
        // Page and size stay strings, for example "1" and "10" as the presenter passes them.
        PsychologicalAnalyzeSchoolWorkListPageExerciseDTO schoolWorkDTO = new PsychologicalAnalyzeSchoolWorkListPageExerciseDTO(page, size);
        // The user id is read from AccountManager for the application instance at the moment of
        // the call.
        return mListManager.requestSchoolWorkList(AccountManager.getUserId(MstApplication.getInstance()), schoolWorkDTO);
    }





    public static class SchoolWorkListRequest extends BaseTask {

        @Inject
        public SchoolWorkListRequest(){
        }

        /**
         *
         * @param memberId 会员id
         * @param myEvaluationWorkDTO 请求参数
         * @return 响应结果
         */
        public HttpResponse3 requestSchoolWorkList(String memberId, PsychologicalAnalyzeSchoolWorkListPageExerciseDTO myEvaluationWorkDTO){
            // The keys memberId and myEvaluationWorkDTO form the request parameters for
            // schoolWorkListApi, so renaming them changes the request that is sent.
            Map<String, Object> requestMap = new HashMap<>();
            requestMap.put("memberId", memberId);
            requestMap.put("myEvaluationWorkDTO", myEvaluationWorkDTO);

            return super.execute(PsychologicalAnalyzeApi.schoolWorkListApi, requestMap);
        }
    }
}
