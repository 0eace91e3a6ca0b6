/*
 * Loads one page of the current member's challenge records. fetchRecords builds the page request
 * with a fixed page size of 20 and takes the user id from UserSession. It hands both to the inner
 * ChallengeRecordRequest, which sends them as memberId and pageExerciseDTO to the
 * exerciseRecordList endpoint.
 */
package com.syverex.la.training.modules.challenges;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.training.api.SectionApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ChallengesRecordBiz {


    public static class ChallengeRecordRequest extends BaseTask {

        @Inject
        public ChallengeRecordRequest() {

        }

        public HttpResponse3<PageList<ChallengesRecordEntity.ChallengeRecord>> requestRecords(String memberId, ChallengesRecordPageExerciseDTO request) {
            Map<String, Object> params = new HashMap<>();
            params.put("memberId", memberId);
            params.put("pageExerciseDTO", request);
            return super.execute(SectionApi.exerciseRecordList, params);
        }
    }


    /**
     * Filled by ChallengesRecordBiz_MembersInjector after construction, so fetchRecords works only
     * on an injected instance.
     */
    @Inject
    ChallengeRecordRequest mChapterSelectManager;


    @Inject
    public ChallengesRecordBiz() {
    }

    public HttpResponse3<PageList<ChallengesRecordEntity.ChallengeRecord>> fetchRecords(String pageCurrent, String subjectId, String termId, String textbookId) {
        // The page number stays a string: page 3 becomes pageCurrent 3 with pageSize 20.
        ChallengesRecordPageExerciseDTO challengesRecordPageExerciseDTO = ChallengesRecordPageExerciseDTO.create(pageCurrent, "20", subjectId, termId, textbookId);
        String userId = UserSession.getInstance().getUserId();
        return mChapterSelectManager.requestRecords(userId, challengesRecordPageExerciseDTO);
    }
}
