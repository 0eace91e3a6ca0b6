/*
 * Issues the home page's network requests from an injected singleton. Each public method fills a
 * HashMap<String, Any> with its request parameters, if it has any. It then passes that map, with
 * one endpoint field, to BaseTask.execute, which returns an HttpResponse3 typed by that endpoint's
 * result class. NG endpoints are named by service method and POST endpoints by numeric code, and
 * each endpoint is built once when the repository is created.
 */
package com.syverex.la.main.modules.home

import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest as KklApi
import com.syverex.la.kernal.http.ApiEndpoint
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.JsonFacade
import com.syverex.la.kernal.repository.RepositoryConfig
import com.valvotro.opencourse.entity.AllTermSubjectData
import com.valvotro.opencourse.entity.CircleData
import com.valvotro.opencourse.entity.HotTopicEntity
import com.valvotro.opencourse.entity.InformationCst
import com.valvotro.opencourse.entity.InformationNumMapper
import com.valvotro.opencourse.entity.LiveListData
import com.valvotro.opencourse.entity.MainLiveData
import com.valvotro.opencourse.entity.SchoolInfoEntity
import com.valvotro.opencourse.entity.StationData
import com.valvotro.opencourse.entity.TalkListResultObjectBean
import com.valvotro.opencourse.entity.TaskAccessEntity
import com.valvotro.opencourse.entity.TextBookVersionData
import com.valvotro.opencourse.homepagemodule.entity.HomePageData
import com.valvotro.opencourse.homepagemodule.entity.HomePageSubjectCourseData
import com.valvotro.opencourse.homepagemodule.entity.HomePageSubjectData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 主页相关请求RepositoryWarehouse
 */
@Singleton
class HomePageRepository @Inject constructor() : BaseTask() {
    /**
     * Per-type cache settings: subject and home page data enable both disk and memory, textbook
     * versions through circles enable disk only, and talk lists keep RepositoryConfig's defaults.
     * None of them is passed to execute in this class.
     */
    companion object HomeConfigs {
        val homeSubjectConfig: RepositoryConfig<HomePageSubjectData> =
            RepositoryConfig<HomePageSubjectData>().setDiskEnabled(true).setMemoryEnabled(true)
        val homePageConfig: RepositoryConfig<HomePageData> =
            RepositoryConfig<HomePageData>().setDiskEnabled(true).setMemoryEnabled(true)
        val textBookVersionConfig: RepositoryConfig<TextBookVersionData> =
            RepositoryConfig<TextBookVersionData>().setDiskEnabled(true)
        val homePageSubjectCourseConfig: RepositoryConfig<HomePageSubjectCourseData> =
            RepositoryConfig<HomePageSubjectCourseData>().setDiskEnabled(true)
        val stationConfig: RepositoryConfig<StationData> =
            RepositoryConfig<StationData>().setDiskEnabled(true)
        val mainLiveConfig: RepositoryConfig<MainLiveData> =
            RepositoryConfig<MainLiveData>().setDiskEnabled(true)
        val hotTopicConfig: RepositoryConfig<HotTopicEntity> =
            RepositoryConfig<HotTopicEntity>().setDiskEnabled(true)
        val circleConfig: RepositoryConfig<CircleData> =
            RepositoryConfig<CircleData>().setDiskEnabled(true)
        val talkListConfig: RepositoryConfig<TalkListResultObjectBean> =
            RepositoryConfig<TalkListResultObjectBean>()
    }


    /**
     * The result type is List<ResultObjectBean>, built with JsonFacade.newParameterizedType, which
     * matches the List return type of getInformationNum.
     */
    private var informationNumApi: ApiEndpoint =
        KklApi.NG(
            "message.MessageServiceFacade.queryNotReadMessageCount",
            JsonFacade.newParameterizedType(
                List::class.java,
                InformationNumMapper.DataBean.ResultObjectBean::class.java
            )
        )
    private var queryEntranceStateApi: ApiEndpoint =
        KklApi.NG("growthcentre.MissionServiceFacade.queryEntranceState", TaskAccessEntity::class.java)
    /**
     * This endpoint, setTermApi and setPvUvApi all pass false to setNeedCheckData and expect a
     * String result; every other endpoint leaves that flag at its default.
     */
    private var setTextBookApi: ApiEndpoint = KklApi.POST("20007", String::class.java)
        .setNeedCheckData(false)
    private var getTermsApi: ApiEndpoint = KklApi.POST("20002", AllTermSubjectData::class.java)
    private var setTermApi: ApiEndpoint = KklApi.POST("20006", String::class.java)
        .setNeedCheckData(false)
    private var setSiteApi: ApiEndpoint = KklApi.POST("18002", SchoolInfoEntity::class.java)
    private var setPvUvApi: ApiEndpoint = KklApi.NG("message.PVUVServiceFacade.addVisitCount", String::class.java)
        .setNeedCheckData(false)
    private var liveRoomListApi: ApiEndpoint = KklApi.POST("03014", LiveListData::class.java)


    /**
     * The whole types list is sent as one "type" value produced by InformationCst.formatTypes, and
     * id is sent under memberId.
     */
    fun getInformationNum(
        types: List<String>,
        id: String
    ): HttpResponse3<List<InformationNumMapper.DataBean.ResultObjectBean>> {
        val map = HashMap<String, Any>()
        map["type"] = InformationCst.formatTypes(types)
        map["memberId"] = id
        return super.execute(informationNumApi, map)
    }

    /**
     * 查询进入成长中心的入口
     * */
    fun queryEntranceState(): HttpResponse3<TaskAccessEntity> {
        // Uses the execute overload without a parameter map, as getTerms does.
        return super.execute(queryEntranceStateApi)
    }

    /**
     * The three ids are sent as Int values under their own keys; the map's Any value type lets Int
     * and String parameters share one map.
     */
    fun setTextBook(
        termId: Int,
        subjectId: Int,
        textbookVersionId: Int
    ): HttpResponse3<String> {
        val param = HashMap<String, Any>()
        param["termId"] = termId
        param["subjectId"] = subjectId
        param["textbookVersionId"] = textbookVersionId
        return super.execute(setTextBookApi, param)
    }

    fun getTerms(): HttpResponse3<AllTermSubjectData> {
        return super.execute(getTermsApi)
    }

    fun setTerm(termId: Int): HttpResponse3<String> {
        val param = HashMap<String, Any>()
        param["termId"] = termId
        return super.execute(setTermApi, param)
    }

    /**
     * Unlike setTerm, the id here is a String and the response is typed as SchoolInfoEntity rather
     * than String.
     */
    fun setSite(siteId: String): HttpResponse3<SchoolInfoEntity> {
        val param = HashMap<String, Any>()
        param["siteId"] = siteId
        return super.execute(setSiteApi, param)
    }

    /**
     * Each of the four strings is sent unchanged under a key of the same name.
     */
    fun setPvUv(memberId: String, source: String, sourceId: String, terminal: String): HttpResponse3<String> {
        val param = HashMap<String, Any>()
        param["memberId"] = memberId
        param["source"] = source
        param["sourceId"] = sourceId
        param["terminal"] = terminal
        return super.execute(setPvUvApi, param)
    }

    fun getLiveRoomList(memberId: String, pageIndex: Int, pageSize: Int): HttpResponse3<LiveListData> {
        val param = HashMap<String, Any>()
        param["memberId"] = memberId
        param["pageIndex"] = pageIndex
        param["pageSize"] = pageSize
        // versionFlag is fixed at 1 on every call, and pageIndex and pageSize are forwarded with
        // no range check, so pageIndex 0 with pageSize 20 goes out exactly as given.
        param["versionFlag"] = 1
        return super.execute(liveRoomListApi, param)
    }
}
