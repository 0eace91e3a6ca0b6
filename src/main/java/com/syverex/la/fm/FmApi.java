/*
 * Declares the endpoints that the FM, growth-course and points screens call, each stored as a
 * shared ApiEndpoint constant. POST endpoints are keyed by a numeric code string and NG endpoints
 * by a facade method name. Each pairs its key with the type the response is parsed into. Some turn
 * caching on by chaining setEnableCache(true), and that call's result is what gets stored.
 */
package com.syverex.la.fm;

import static com.syverex.la.framework.http.api.ApiRequest.NG;
import static com.syverex.la.framework.http.api.ApiRequest.POST;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.fm.entity.FMCommentEntity;
import com.syverex.la.fm.entity.FMFiltersEntity;
import com.syverex.la.framework.model.bean.PageList;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseEntity;
import com.valvotro.opencourse.entity.CdnVideoUrlEntity;
import com.valvotro.opencourse.entity.FmCommentData;
import com.valvotro.opencourse.entity.FmDetailEntity;
import com.valvotro.opencourse.entity.FmEntity;
import com.valvotro.opencourse.entity.FmListData;
import com.valvotro.opencourse.entity.GetPointData;
import com.valvotro.opencourse.entity.GrowCourseFilterResponseJsonMapper;
import com.valvotro.opencourse.entity.GrowListResponseJsonMapper;
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper;

/**
 * Interface fields are implicitly public static final, so each endpoint is one shared instance.
 * Several deprecated numeric-code endpoints sit beside NG endpoints with matching response types;
 * for example, legacyFmDetail and fmDetail both parse FmDetailEntity.
 */
public interface FmApi {

    /**
     * 13009	主页  home page of growing room
     */
    @Deprecated
    ApiEndpoint legacyPsyRelayData = POST("13009", PsyRelayResponseJsonMapper.DataBean.class);

    /**
     * The anonymous TypeToken subclass keeps the full generic type PageList<PsychoCourseEntity>
     * available at runtime. Passing PageList.class alone would lose the element type to erasure.
     */
    ApiEndpoint commodityPage = NG("mg.CommodityQueryFacade.pageQueryCommodity", new TypeToken<PageList<PsychoCourseEntity>>() {
    }.getType());

    /**
     * Parses into the same DataBean class as the deprecated legacyPsyRelayData.
     */
    ApiEndpoint growthStageHome = NG("fm.FmMobileFacade.growthStageHomePage", PsyRelayResponseJsonMapper.DataBean.class);

    /**
     * 13010	fm filter 筛选	fm filter
     */
    @Deprecated
    ApiEndpoint fmFilters = POST("13010", FMFiltersEntity.class)
            .setEnableCache(true);

    /**
     * 13001	fm 列表 fm radio list
     */
    @Deprecated
    ApiEndpoint legacyFmList = POST("13001", FmListData.class);

    /**
     * Page-based counterpart of legacyFmList: results arrive as PageList<FmEntity> instead of
     * FmListData, so items are read differently.
     */
    ApiEndpoint fmListPage = NG("fm.FmMobileFacade.listFm", new TypeToken<PageList<FmEntity>>() {
    }.getType());

    /**
     * 13002	fm 详情 fm radio details
     */
    @Deprecated
    ApiEndpoint legacyFmDetail = POST("13002", FmDetailEntity.class)
            .setEnableCache(true);

    /**
     * Keeps the caching and the FmDetailEntity type of legacyFmDetail; only the key differs.
     */
    ApiEndpoint fmDetail = NG("fm.FmMobileFacade.queryFm", FmDetailEntity.class)
            .setEnableCache(true);

    /**
     * 获取口袋听fm的播放地址
     */
    ApiEndpoint playInfo = NG("fm.FMServiceFacade.getPlayInfo", new TypeToken<PageList<CdnVideoUrlEntity>>() {
    }.getType());


    /**
     * 13003	fm 评论列表  fm radio comments
     */
    ApiEndpoint fmComments = POST("13003", FmCommentData.class)
            .setEnableCache(true);

    /**
     * 13005	fm详情收藏、取消收藏  collect or cancel fm 1:true 0:false
     */
    ApiEndpoint fmActionNull = POST("13005", null);

    /**
     * 13007	提交评论回复  Submit comment or reply
     */
    ApiEndpoint commentReply = POST("13007", FMCommentEntity.class);

    /**
     * 13006	fm text  fm text
     */
    ApiEndpoint fmText = POST("13006", String.class);

    /**
     * fm 相关测试列表 fm related test list
     */
    ApiEndpoint psyTestPage = NG("fm.PsyTestFacade.getPsyTests", new TypeToken<PageList<PsyRelayResponseJsonMapper.DataBean.PsyTestBean>>() {
    }.getType());

    /**
     * 13012	成长课堂 列表筛选 growth class list filter
     */
    ApiEndpoint growCourseFilter = POST("13012", GrowCourseFilterResponseJsonMapper.DataBean.class);

    /**
     * growth class room list
     */
    ApiEndpoint growList = POST("13011", GrowListResponseJsonMapper.DataBean.class);

    /**
     * 积分数据
     */
    ApiEndpoint pointData = POST("05020", GetPointData.class);

    /**
     * 口袋听行为统计
     */
    ApiEndpoint actionRecord = POST("12011", null);

}
