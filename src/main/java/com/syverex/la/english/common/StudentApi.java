/*
 * Declares the remote endpoints for the English listening and daily speaking features as shared
 * constants. Each is built by ApiRequest.NG from a dotted service-method name and the type its
 * response is parsed into. Interface fields are implicitly public static final, so each endpoint
 * is created once, when StudentApi is initialized. Classes that implement the interface may use
 * the names unqualified.
 */
package com.syverex.la.english.common;

import com.syverex.la.english.model.entity.DailySentenceEntity;
import com.syverex.la.english.model.entity.DaysTrainedEntity;
import com.syverex.la.english.model.entity.EnglishChallengeRecordEntity;
import com.syverex.la.english.model.entity.EnglishSpeakEntity;
import com.syverex.la.english.model.entity.EnglishTalkTrainingEntity;
import com.syverex.la.english.model.entity.EnglishTrainHisEntity;
import com.syverex.la.english.model.entity.EnglishTrainingListEntity;
import com.syverex.la.english.model.entity.LastListenGradeEntity;
import com.syverex.la.english.model.entity.RakingListAtSchoolEntity;
import com.syverex.la.english.model.entity.TestPagerEntity;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.ApiEndpoint;

/**
 * Paged responses pass a Gson TypeToken anonymous subclass rather than a Class, because only a
 * captured Type keeps the PageList element type after erasure. continuousDays and
 * continuousDaysSpeak call the same queryContinuousDays method but parse the reply into different
 * entity types. The first is deprecated, so new code should use continuousDaysSpeak.
 */
public interface StudentApi {

    /** 听力训练-获取试卷*/
    ApiEndpoint listenAudioInfo = ApiRequest.NG(
            "tai.ListenStudentFacade.getListenAudioInfoV2", TestPagerEntity.class);

    /** 听力训练-获取试卷列表*/
    ApiEndpoint listenTestPaperList = ApiRequest.NG(
            "tai.ListenStudentFacade.getListenTestPaperList", EnglishTrainingListEntity.class);

    /** 显示英语对话训练*/
    ApiEndpoint listenIndex = ApiRequest.NG(
            "tai.ListenStudentFacade.getListenIndex", EnglishTalkTrainingEntity.class);

    /** 英语对话-获取挑战记录列表*/
    ApiEndpoint listenStudentRecordList = ApiRequest.NG(
            "tai.ListenStudentFacade.getListenStudentRecordList",
            new com.google.gson.reflect.TypeToken<PageList<EnglishChallengeRecordEntity>>() {}.getType());

    /** 查询学生上次听力考试成绩*/
    ApiEndpoint lastListenGrade = ApiRequest.NG(
            "tai.ListenStudentFacade.getLastListenGrade", LastListenGradeEntity.class);

    /** 每日口语-获取当前生效的音频和题干*/
    ApiEndpoint todaySentence = ApiRequest.NG(
            "tai.DailySpeakStudentFacade.queryTodaySentence", DailySentenceEntity.class);

    /** 每日口语 - 查询学校当日排行榜*/
    ApiEndpoint practiceRankSchool = ApiRequest.NG(
            "tai.DailySpeakStudentFacade.queryPracticeRankSchool", RakingListAtSchoolEntity.class);

    /** 每日口语 - 查询连续打卡次数*/
    @Deprecated
    ApiEndpoint continuousDays = ApiRequest.NG(
            "tai.DailySpeakStudentFacade.queryContinuousDays", DaysTrainedEntity.class);

    /** 每日口语 - 学生答题信息及作答录音录入*/
    ApiEndpoint addPracticeRecord = ApiRequest.NG(
            "tai.DailySpeakStudentFacade.addPracticeRecord", EnglishSpeakEntity.class);

    /** 每日口语 - 查询连续打卡次数*/
    ApiEndpoint continuousDaysSpeak = ApiRequest.NG(
            "tai.DailySpeakStudentFacade.queryContinuousDays", EnglishSpeakEntity.class);

    /** 每日口语 - 查询答题历史记录*/
    ApiEndpoint practiceHistory = ApiRequest.NG(
            "tai.DailySpeakStudentFacade.queryPracticeHistory",
            new com.google.gson.reflect.TypeToken<PageList<EnglishTrainHisEntity>>() {}.getType());
}
