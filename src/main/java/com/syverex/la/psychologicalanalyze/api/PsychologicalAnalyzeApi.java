/*
 * Collects the remote endpoints used by the psychological analysis screens as interface constants.
 * Each ApiRequest.NG call pairs a remote method name with the Gson type of the expected data. The
 * type is captured through an anonymous TypeToken subclass, so generic arguments such as List or
 * PageList element types survive erasure. Paged lists use PageList and single records use their
 * entity type. CategoriesRequest passes categoriesApi to BaseTask.execute, so the category
 * response data is a list of PsychologicalAnalyzeCategory.
 */
package com.syverex.la.psychologicalanalyze.api;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.psychologicalanalyze.modules.common.container.PsychologicalAnalyzeContainerEntity;
import com.syverex.la.psychologicalanalyze.modules.common.list.PsychologicalAnalyzeListEntity;
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseDetailEntity;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoNgcChoiceEntity;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkEntity;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus.PsychologicalAnalyzeSchoolWorkFinishedStatusEntity;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackEntity;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingEntity;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus.PsychoAnalyzeTrainingFinishedStatusEntity;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeNumEntity;

import java.util.List;

/**
 * 一组服务端接口，请勿在其中添加费接口相关的内容
 */
public interface PsychologicalAnalyzeApi {

    //获得心理检测的分类别
    ApiEndpoint categoriesApi = ApiRequest.NG("fm.PsyTestFacade.getClassies", new TypeToken<List<PsychologicalAnalyzeContainerEntity.PsychologicalAnalyzeCategory>>() {
    }.getType());

    //获得心理检测的分类列表
    ApiEndpoint psyTestsApi = ApiRequest.NG("fm.PsyTestFacade.getPsyTests", new TypeToken<PageList<PsychologicalAnalyzeListEntity.PsychologicalAnalyze>>() {
    }.getType());

    // 心理检测学校作业列表
    ApiEndpoint schoolWorkListApi = ApiRequest.NG("tai.EvaluationWorkStudentFacade.queryPageMyEvaluationWork", new TypeToken<PageList<PsychologicalAnalyzeSchoolWorkEntity>>() {
    }.getType());

    //心理检测训练列表
    ApiEndpoint trainingListApi = ApiRequest.NG("mg.PsyTrainingFacade.pageMyPsyTraining", new TypeToken<PageList<PsychoAnalyzeTrainingEntity>>() {
    }.getType());

    //未开始
    ApiEndpoint unstartedCountApi = ApiRequest.NG("mg.PsyTrainingFacade.queryUnStartCount", new TypeToken<PsychoAnalyzeBadgeNumEntity>() {
    }.getType());

    //学校作业详情
    ApiEndpoint schoolWorkDetailApi = ApiRequest.NG("tai.EvaluationWorkStudentFacade.queryMyEvaluationWorkById", new TypeToken<PsychologicalAnalyzeSchoolWorkFinishedStatusEntity>() {
    }.getType());

    //训练详情
    ApiEndpoint trainingDetailApi = ApiRequest.NG("mg.PsyTrainingFacade.queryMyPsyTrainingById", new TypeToken<PsychoAnalyzeTrainingFinishedStatusEntity>() {
    }.getType());

    //心理测试列表
    ApiEndpoint testOrderListApi = ApiRequest.NG("fm.PsyTestOrderFacade.queryPageMyPsyTest", new TypeToken<PageList<PsychologicalAnalyzeTrackEntity>>() {
    }.getType());

    //课程详情
    ApiEndpoint courseDetailApi = ApiRequest.NG("mg.CommodityQueryFacade.queryCommodityDetail", new TypeToken<PsychoCourseDetailEntity>() {
    }.getType());

    /**
     * No response type is given here. Null is passed where every other endpoint passes a TypeToken
     * type.
     */
    ApiEndpoint favoriteApi = ApiRequest.NG("member.CommodityFavoriteFacade.favorite", null);

    /**
     * Uses the same CommodityQueryFacade service as courseDetailApi. Its data is a PageList of
     * PsychoNgcChoiceEntity.
     */
    ApiEndpoint commentListApi = ApiRequest.NG("mg.CommodityQueryFacade.listQueryCommodityShareComment", new TypeToken<PageList<PsychoNgcChoiceEntity>>() {
    }.getType());

}
