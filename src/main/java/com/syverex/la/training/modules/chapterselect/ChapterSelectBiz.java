/*
 * Sends the chapter query. queryChapters packs the subject, term and textbook ids into a
 * ChapterSelectPageExerciseDTO. The injected ChapterSelectManager puts that DTO in a map under
 * querySectionsReqDTO and passes it to BaseTask.execute with SectionApi.querySections, then
 * returns the HttpResponse3 it gets back to the caller.
 */
package com.syverex.la.training.modules.chapterselect;

import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.training.api.SectionApi;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 题库子树模块 - 业务方法
 */
public class ChapterSelectBiz {

    public static class ChapterSelectManager extends BaseTask {
        @Inject
        public ChapterSelectManager() {
        }

        /**
         * Returns whatever BaseTask.execute gives back for querySections, with the DTO as its
         * single parameter.
         */
        public HttpResponse3 executeQuery(ChapterSelectPageExerciseDTO pageExerciseDTO) {
            Map<String, Object> params = new HashMap<>();
            params.put("querySectionsReqDTO", pageExerciseDTO);
            return super.execute(SectionApi.querySections, params);    //提交网络请求
        }
    }

    /**
     * Set by field injection after construction; queryChapters dereferences it.
     */
    @Inject
    ChapterSelectManager mChapterSelectManager;

    @Inject
    public ChapterSelectBiz() {}

    /**
     * 封装请求参数
     * 获取数据，返回这种HttpResponse结果，由业务层处理
     */
    public HttpResponse3 queryChapters(String subjectId, String termId, String textbookId) {
        //课题id，级段id，教科书id
        ChapterSelectPageExerciseDTO pageExerciseDTO = new ChapterSelectPageExerciseDTO(subjectId, termId, textbookId);
        return mChapterSelectManager.executeQuery(pageExerciseDTO);    //处理一个封装了请求参数的任务对象
    }
}
