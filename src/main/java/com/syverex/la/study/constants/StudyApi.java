/*
 * Declares the remote endpoints used by the study grow-map screens. ApiRequest.NG builds each one
 * from a service method name and the type its JSON response is parsed into. List responses use the
 * generic Types from TypeTokens, and saveStudentBookRequest passes null instead of a response
 * type.
 */
package com.syverex.la.study.constants;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.study.modules.growmap.ChapterDetailInfo;
import com.syverex.la.study.modules.growmap.SectionDetailInfo;
import com.syverex.la.study.modules.growmap.SectionDetailListInfo;
import com.syverex.la.study.modules.growmap.entity.SubjectMapMainEntity;

/**
 * api
 */
public interface StudyApi {

    ApiEndpoint textBookListRequest = ApiRequest.NG("tai.StudentBookFacade.queryTextBookList", TypeTokens.mapTermListType);//获取学科列表
    ApiEndpoint mapDetailRequest = ApiRequest.NG("tai.ChapterFacade.getMapDetail", SubjectMapMainEntity.class);//学科长图
    /**
     * No response type is given, so nothing is parsed into an entity for this call.
     */
    ApiEndpoint saveStudentBookRequest = ApiRequest.NG("tai.StudentBookFacade.save", null);//上传学生课本信息
    /**
     * From here on the endpoints chain setNeedToken(true), which returns the endpoint so the
     * result can be assigned directly. The three above leave that flag at its default.
     */
    ApiEndpoint chapterDetailRequest = ApiRequest.NG("tai.ChapterFacade.getChapterDetail", ChapterDetailInfo.class).setNeedToken(true);//章详情
    ApiEndpoint sectionDetailRequest = ApiRequest.NG("tai.SectionFacade.getSectionDetail", SectionDetailInfo.class).setNeedToken(true);//节详情
    ApiEndpoint sectionLessonListRequest = ApiRequest.NG("tai.SectionFacade.listLesson", SectionDetailListInfo.class).setNeedToken(true);//节内课时列表
    ApiEndpoint recentlyLearnListRequest = ApiRequest.NG("tai.RecentlyLearnFacade.queryList", TypeTokens.recentlyLearnListType).setNeedToken(true);//最近学习课程列表
}
