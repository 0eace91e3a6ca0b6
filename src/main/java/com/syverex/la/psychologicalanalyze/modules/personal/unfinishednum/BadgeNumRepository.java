/*
 * Fetches the current user's count of unstarted psychological tasks. fetchBadgeNum reads the user
 * id from AccountManager with the application instance and hands it to the nested BadgeNumApi.
 * BadgeNumApi sends it as the memberId parameter to PsychologicalAnalyzeApi.unstartedCountApi
 * through BaseTask.execute and returns the HttpResponse3 as it comes back, so the presenter calls
 * it inside its onBackground callback.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.psychologicalanalyze.api.PsychologicalAnalyzeApi;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * @Module 任务数目加载
 * <p>
 * 任务数目加载Repository
 */
public class BadgeNumRepository {

    BadgeNumApi api = new BadgeNumApi();

    @Inject
    public BadgeNumRepository() {
    }

    public HttpResponse3 fetchBadgeNum() {
        return api.requestBadgeNum(AccountManager.getUserId(MstApplication.getInstance()));
    }

    public static class BadgeNumApi extends BaseTask {

        @Inject
        public BadgeNumApi() {
        }
        public HttpResponse3 requestBadgeNum(String memberId) {
            Map<String, String> params = new HashMap<>();
            params.put("memberId", memberId);
            // The map holds only memberId, whatever value getUserId returned.
            return super.execute(PsychologicalAnalyzeApi.unstartedCountApi, params);
        }
    }
}
