/*
 * Declares endpoints for a book's section list and for the member's paged challenge records,
 * pairing each remote method name with its response type.
 */
package com.syverex.la.training.api;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.training.modules.challenges.ChallengesRecordEntity;
import com.syverex.la.training.modules.chapterselect.ChapterSelectModuleEntity;

/**
 * The record list response is a generic PageList, so its type is captured with a Gson TypeToken
 * subclass; a plain class literal would lose the element type.
 */
public interface SectionApi {

    /**
     * 获取书籍小节列表
     */
    ApiEndpoint querySections = ApiRequest.NG(
            "tai.TextbookFacade.querySections", ChapterSelectModuleEntity.class);

    /**
     * 获取我的挑战记录
     */
    ApiEndpoint exerciseRecordList = ApiRequest.NG(
            "tai.ExerciseFacade.getExerciseRecordList", new TypeToken<PageList<ChallengesRecordEntity.ChallengeRecord>>(){}.getType());
}
