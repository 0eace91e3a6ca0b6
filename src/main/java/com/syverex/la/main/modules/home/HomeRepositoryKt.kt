/*
 * Builds repositories for the home page and community tabs as extension functions on
 * RepositoryConfig. Each function puts its arguments into a parameter map, passes setQuery an
 * HttpRepository that pairs an ApiRequest with that map, and returns build(). setQuery must come
 * before build so that the built repository carries the query. POST requests are named by a short
 * code string and NG requests by a facade method name. The class passed to ApiRequest matches the
 * config's type parameter, so each response is parsed into that entity.
 */
package com.syverex.la.main.modules.home

import com.syverex.la.framework.helper.BundleUtil
import com.syverex.la.framework.helper.UserSession as UserHelper
import com.syverex.la.framework.http.api.ApiRequest
import com.syverex.la.framework.repository.HttpRepository
import com.syverex.la.kernal.repository.Repository
import com.syverex.la.kernal.repository.RepositoryConfig
import com.syverex.la.kernal.util.text.ParamStore
import com.valvotro.opencourse.entity.CircleData
import com.valvotro.opencourse.entity.HotTopicEntity
import com.valvotro.opencourse.entity.MainLiveData
import com.valvotro.opencourse.entity.StationData
import com.valvotro.opencourse.entity.TalkListResultObjectBean
import com.valvotro.opencourse.entity.TextBookVersionData
import com.valvotro.opencourse.homepagemodule.entity.HomePageData
import com.valvotro.opencourse.homepagemodule.entity.HomePageSubjectCourseData
import com.valvotro.opencourse.homepagemodule.entity.HomePageSubjectData

/**
 * app 科目列表
 */
fun RepositoryConfig<HomePageSubjectData>.fetchSubjects(termId: Int): Repository<HomePageSubjectData> {
    // Keys are plain strings, so a misspelled key still compiles; a new map is created on every
    // call.
    val params = HashMap<String, Any>()
    params["termId"] = termId
    setQuery(HttpRepository(ApiRequest.POST("02001", HomePageSubjectData::class.java), params))
    return build()
}

/**
 * app 首页课程
 */
fun RepositoryConfig<HomePageData>.fetchHomePage(termId: Int, siteId: String): Repository<HomePageData> {
    val params = HashMap<String, Any>()
    params["siteId"] = siteId
    params["termId"] = termId
    // These values are read into the map at call time, so a later login or version change does not
    // alter a repository that was already built.
    params["version"] = BundleUtil.getVersion()
    // appType is fixed at 2 for every call.
    params["appType"] = 2
    params["memberId"] = UserHelper.getInstance().userId
    // Unlike the numbered POST calls, this request is addressed by a facade method name through
    // ApiRequest.NG.
    setQuery(HttpRepository(ApiRequest.NG("app.HomepageFacade.getHomepageDataNew", HomePageData::class.java), params))
    return build()
}

/**
 * 获取版本
 */
fun RepositoryConfig<TextBookVersionData>.fetchTextBookVersions(termId: Int, subjectId: Int): Repository<TextBookVersionData> {
    val params = HashMap<String, Any>()
    params["termId"] = termId
    params["subjectId"] = subjectId
    setQuery(HttpRepository(ApiRequest.POST("20003", TextBookVersionData::class.java), params))
    return build()
}

/**
 * 查询会员课程列表
 */
fun RepositoryConfig<HomePageSubjectCourseData>.fetchSubjectCourses(
        termId: Int,
        subjectId: Int,
        textbookVersionId: Int,
        teacherId: Int,
        catalogBackId: Int,
        courseLevelId: Int,
        courseTypeId: Int,
        pageIndex: Int,
        pageSize: Int,
        containFree: Int,
        containQuestions: Int
): Repository<HomePageSubjectCourseData> {
    // HashMap keeps no order, so the insertion order here has no meaning. All eleven arguments are
    // non-null Ints and are sent with no defaults or range checks.
    val params = HashMap<String, Any>()
    params["termId"] = termId
    params["subjectId"] = subjectId
    params["teacherId"] = teacherId
    params["textbookVersionId"] = textbookVersionId
    params["catalogBackId"] = catalogBackId
    params["courseLevelId"] = courseLevelId
    params["courseTypeId"] = courseTypeId
    params["pageIndex"] = pageIndex
    params["pageSize"] = pageSize
    params["containFree"] = containFree
    params["containQuestions"] = containQuestions
    setQuery(HttpRepository(ApiRequest.POST("02003", HomePageSubjectCourseData::class.java), params))
    return build()
}

/**
 * 获取城市列表
 */
fun RepositoryConfig<StationData>.fetchStations(): Repository<StationData> {
    // Takes its parameters from ParamStore.values instead of building a map, so this request
    // carries whatever that store holds.
    setQuery(HttpRepository(ApiRequest.POST("18001", StationData::class.java), ParamStore.values))
    return build()
}

/**
 * 查询直播课主会场 课程列表
 */
fun RepositoryConfig<MainLiveData>.fetchMainLive(): Repository<MainLiveData> {
    // Uses the same parameter source as fetchStations, with its own request code and entity type.
    setQuery(HttpRepository(ApiRequest.POST("23001", MainLiveData::class.java), ParamStore.values))
    return build()
}

/**
 * 圈子Tab-社区热门
 * @param terminal 终端
 */
fun RepositoryConfig<HotTopicEntity>.fetchHotTopics(terminal: String): Repository<HotTopicEntity> {
    val params = HashMap<String, Any>()
    params["terminal"] = terminal
    setQuery(HttpRepository(ApiRequest.NG("community.HomepageServiceFacade.queryHotTabPage", HotTopicEntity::class.java), params))
    return build()
}

/**
 * 圈子Tab-圈子关注
 * @param circleType 查询类型
 * @param memberId 会员id
 * @param terminal 终端
 */
fun RepositoryConfig<CircleData>.fetchCircles(circleType: String, memberId: String, terminal: String): Repository<CircleData> {
    // The caller passes memberId here, whereas fetchHomePage reads it from the user session.
    val params = HashMap<String, Any>()
    params["memberId"] = memberId
    params["circleType"] = circleType
    params["terminal"] = terminal
    setQuery(HttpRepository(ApiRequest.NG("community.HomepageServiceFacade.queryCircleTabPage", CircleData::class.java), params))
    return build()
}

/**
 * 圈子Tab-聊一聊列表
 * @param memberId 会员id
 * @param pageIndex 页码
 * @param pageSize 页尺寸
 */
fun RepositoryConfig<TalkListResultObjectBean>.fetchTalkList(memberId: String, pageIndex: Int, pageSize: Int): Repository<TalkListResultObjectBean> {
    // Paging is left to the caller; pageIndex and pageSize are passed through unchanged.
    val params = HashMap<String, Any>()
    params["memberId"] = memberId
    params["pageIndex"] = pageIndex
    params["pageSize"] = pageSize
    setQuery(HttpRepository(ApiRequest.NG("community.TalkServiceFacade.queryTalkList", TalkListResultObjectBean::class.java), params))
    return build()
}
