/*
 * Sends the course-page network requests and returns their typed responses. Each public method
 * builds a parameter map and passes it, with one of the endpoint fields created at construction,
 * to the inherited execute call. Rank, special and course-list responses parse into plain classes.
 * Play records and lessons parse into generic PageList types, so those two endpoints take a Type
 * from a TypeToken subclass instead.
 */
package com.syverex.la.study.modules.course

import com.google.gson.reflect.TypeToken
import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.framework.model.bean.PageList
import com.syverex.la.kernal.http.ApiEndpoint
import com.syverex.la.kernal.http.HttpResponse3
import com.valvotro.opencourse.entity.CourseLessons
import com.valvotro.opencourse.entity.CourseListData
import com.valvotro.opencourse.entity.PlayRecordEntity
import com.valvotro.opencourse.homepagemodule.entity.CourseRankData
import com.valvotro.opencourse.homepagemodule.entity.CourseSpecialData
import javax.inject.Inject

class CourseRepository @Inject constructor() : BaseTask() {

    /**
     * Endpoint codes are passed through as given; each endpoint pairs a code with the class its
     * response data is parsed into.
     */
    private val courseRankRequest: ApiEndpoint = ApiRequest.POST("02004", CourseRankData::class.java)
    private val courseSpecialRequest: ApiEndpoint = ApiRequest.POST("02005", CourseSpecialData::class.java)
    /**
     * A Class object cannot carry PageList's type argument, so this endpoint uses the Type
     * captured by PlayRecordsTypeToken.
     */
    private val playRecordRequest: ApiEndpoint = ApiRequest.NG("uas.UasServiceFacade.getCoursePlayRecord", PlayRecordsTypeToken().type)
    private val courseListRequest: ApiEndpoint = ApiRequest.POST("04002", CourseListData::class.java)
    /**
     * No shown method uses courseListRequest; this lesson endpoint is used by getLessons.
     */
    private val lessonListRequest = ApiRequest.NG("vodprod.CourseVideoServiceFacade.getLessonListForApp", LessonsTypeToken().type)

    /**
     * 获取课程排行数据
     */
    fun getCourseRank(siteId: String, termId: Int): HttpResponse3<CourseRankData> = execute(courseRankRequest, HashMap<String, Any>().apply {
        put("siteId", siteId)
        // termId goes into the map as an Int, while getLessons sends its numbers as strings.
        put("termId", termId)
    })

    /**
     * 获取精品课程数据
     */
    fun getCourseSpecial(siteId: String): HttpResponse3<CourseSpecialData> = execute(courseSpecialRequest, HashMap<String, Any>().apply {
        put("siteId", siteId)
    })

    /**
     * 获取播放记录
     */
    fun getPlayRecords(memberId: String): HttpResponse3<PageList<PlayRecordEntity>> = execute(playRecordRequest, HashMap<String, Any>().apply {
        put("memberId", memberId)
    })

    /**
     * 分页获取课程的课时列表
     */
    fun getLessons(memberId: String, courseId: String, pageIndex: Int, pageSize: Int): HttpResponse3<PageList<CourseLessons>> = execute(lessonListRequest, HashMap<String, Any>().apply {
        // Lesson parameters are nested under one key rather than sent at the top level. For
        // memberId "m", courseId "c", pageIndex 0 and pageSize 20, the body map is
        // {getLessonListRequest: {memberId: m, courseId: c, pageIndex: "0", pageSize: "20",
        // needThirdQuestionsStr: "1"}}.
        put("getLessonListRequest", HashMap<String, Any>().apply {
            put("memberId", memberId)
            put("courseId", courseId)
            put("pageIndex", pageIndex.toString())
            put("pageSize", pageSize.toString())
            // Always sent, as the string "1".
            put("needThirdQuestionsStr", 1.toString())

        })
    })

    /**
     * An anonymous-style subclass is needed because Gson reads the generic argument from the
     * superclass at runtime, which erasure would otherwise drop.
     */
    private class PlayRecordsTypeToken : TypeToken<PageList<PlayRecordEntity>>()
    private class LessonsTypeToken : TypeToken<PageList<CourseLessons>>()
}
