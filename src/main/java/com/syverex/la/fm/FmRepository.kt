/*
 * Sends requests to FmApi endpoints, each wrapped as a background task through TaskFacade and
 * returned as a TaskBuilder whose HttpResponse3 reaches the given callback. Most public methods
 * build a parameter map and pass a closure to submitTask, which wraps it in FunctionTask so the
 * request runs only when the task's onBackground is called. loadPsyCourseRelay and loadFmDetail
 * instead run two requests in sequence inside one BackgroundWork and combine the data into a Pair
 * with Result.copy. The remaining methods forward UI events to AppTracker or AnalyticsEvents, and
 * the AnalyticsEvents ones need the injected context.
 */
package com.syverex.la.fm

import android.content.Context
import com.syverex.la.fm.entity.FMCommentEntity
import com.syverex.la.fm.entity.FMFiltersEntity
import com.syverex.la.fm.entity.PsyCourseQueryDTO
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.callback.BaseResultCallback
import com.syverex.la.framework.http.Result
import com.syverex.la.framework.model.bean.PageList
import com.syverex.la.kernal.dagger.annotation.ApplicationContext
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.TaskFacade
import com.syverex.la.kernal.task.pool.BackgroundWork
import com.syverex.la.kernal.task.pool.TaskBuilder
import com.syverex.la.main.modules.video.VideoSettings
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseEntity
import com.valvotro.moses2.app.AppTracker
import com.valvotro.opencourse.entity.CdnVideoUrlEntity
import com.valvotro.opencourse.entity.FmCommentData
import com.valvotro.opencourse.entity.FmDetailEntity
import com.valvotro.opencourse.entity.FmEntity
import com.valvotro.opencourse.entity.GetPointData
import com.valvotro.opencourse.entity.GrowCourseFilterResponseJsonMapper
import com.valvotro.opencourse.entity.GrowListResponseJsonMapper
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper.DataBean.PsyTestBean
import javax.inject.Inject

class FmRepository @Inject constructor() : BaseTask() {
    /**
     * Injected application context, read only by the AnalyticsEvents track methods; as a lateinit
     * property it throws UninitializedPropertyAccessException if one of them runs before
     * injection.
     */
    @ApplicationContext
    @Inject
    lateinit var context: Context

    /**
     * siteId is nested under "queryParam", while dto is sent whole under "queryCommodityDTO".
     */
    fun loadPsyCourseRelay(siteId: String,
                           dto: PsyCourseQueryDTO,
                           callback: BaseResultCallback<Pair<PsyRelayResponseJsonMapper.DataBean, PageList<PsychoCourseEntity>>>)
        : TaskBuilder<HttpResponse3<Pair<PsyRelayResponseJsonMapper.DataBean, PageList<PsychoCourseEntity>>>> {
        // The unchecked cast assumes TaskFacade.request returns a TaskBuilder of this result type;
        // any other type fails with ClassCastException at runtime.
        return TaskFacade.request(getDefaultTaskName(), getGroupName(callback),
          object : BackgroundWork<HttpResponse3<Pair<PsyRelayResponseJsonMapper.DataBean, PageList<PsychoCourseEntity>>>> {
            // Both requests run one after the other on the same background thread, and the
            // callback gets the two results together as one Pair, in the first request's response.
            override fun onBackground(): HttpResponse3<Pair<PsyRelayResponseJsonMapper.DataBean, PageList<PsychoCourseEntity>>> {
                var katong = execute<PsyRelayResponseJsonMapper.DataBean>(FmApi.growthStageHome,
                  hashMapOf("queryParam" to hashMapOf("siteId" to siteId)))
                // Only the second call's data() is kept; its response object is not given to
                // Result.copy.
                var psycouse = execute<PageList<PsychoCourseEntity>>(FmApi.commodityPage,
                  mapOf("queryCommodityDTO" to dto)).data()
                return Result.copy(katong, Pair(katong.data(), psycouse))
            }
        }, callback) as TaskBuilder<HttpResponse3<Pair<PsyRelayResponseJsonMapper.DataBean, PageList<PsychoCourseEntity>>>>
    }

    /**
     * All three arguments sit inside a "param" map (tag as classifyTag, fromHomePage as homePage,
     * page as pageIndex), and no page size is sent.
     */
    fun loadPsyTests(tag: Int,
                     fromHomePage: Boolean,
                     page: Int,
                     callback: BaseResultCallback<PageList<PsyTestBean>>): TaskBuilder<HttpResponse3<PageList<PsyTestBean>>> {
        return submitTask(callback) {
            execute(FmApi.psyTestPage,
              hashMapOf(
                "param" to hashMapOf(
                  "classifyTag" to tag,
                  "homePage" to fromHomePage,
                  "pageIndex" to page
                )
              )
            )
        }
    }

    /**
     * A null memberId is sent as "0" to both requests, and the comments are always the first page
     * of 10 because getFmComments is called with its defaults.
     */
    fun loadFmDetail(fmId: Int,
                     memberId: String?,
                     callback: BaseResultCallback<Pair<FmDetailEntity, FmCommentData>>)
        : TaskBuilder<HttpResponse3<Pair<FmDetailEntity, FmCommentData>>> {
        return TaskFacade.request(getDefaultTaskName(), getGroupName(callback), object : BackgroundWork<HttpResponse3<Pair<FmDetailEntity, FmCommentData>>> {
            // The detail is fetched before the comments, in sequence, so the callback receives
            // both at once, in the detail's response.
            override fun onBackground(): HttpResponse3<Pair<FmDetailEntity, FmCommentData>> {
                val fm = getFmDetail(fmId, memberId)
                val comment = getFmComments(fmId, memberId).data()
                return Result.copy(fm, Pair(fm.data(), comment))
            }
        }, callback) as TaskBuilder<HttpResponse3<Pair<FmDetailEntity, FmCommentData>>>
    }

    /**
     * Unlike the detail request, fmId is sent at the top level of the map, not under "queryParam".
     */
    fun loadFmResources(fmId: Int,
                        callback: BaseResultCallback<PageList<CdnVideoUrlEntity>>): TaskBuilder<HttpResponse3<PageList<CdnVideoUrlEntity>>> {
        return submitTask(callback) {
            execute(FmApi.playInfo,
              hashMapOf("fmId" to fmId))
        }
    }

    /**
     * The comment being answered is sent as "parentId" and the user as "memberId".
     */
    fun replyFmComment(fmId: String, userId: String, commentId: String, content: String,
                       callback: BaseResultCallback<Void>): TaskBuilder<HttpResponse3<Void>> {
        return submitTask(callback) {
            execute(FmApi.fmActionNull,
              hashMapOf(
                "memberId" to userId,
                "fmId" to fmId,
                "parentId" to commentId,
                "content" to content
              ))
        }
    }

    /**
     * type is passed through as given, alongside commentId and memberId in one flat map.
     */
    fun praiseFmComment(commentId: String, userId: String, type: String,
                        callback: BaseResultCallback<FMCommentEntity>): TaskBuilder<HttpResponse3<FMCommentEntity>> {

        return submitTask(callback) {
            execute(FmApi.commentReply,
              hashMapOf(
                "memberId" to userId,
                "commentId" to commentId,
                "type" to type)
            )
        }
    }

    /**
     * Sends fmId and memberId in one flat map.
     */
    fun praiseFm(fmId: String, userId: String,
                 callback: BaseResultCallback<String>): TaskBuilder<HttpResponse3<String>> {
        return submitTask(callback) {
            execute(FmApi.fmText,
              hashMapOf("fmId" to fmId, "memberId" to userId))
        }
    }

    /**
     * Passes null instead of a parameter map.
     */
    fun loadFmFilters(callback: BaseResultCallback<FMFiltersEntity>): TaskBuilder<HttpResponse3<FMFiltersEntity>> {
        return submitTask(callback) {
            execute(FmApi.fmFilters, null)
        }
    }

    /**
     * Paging and filters go in separate nested maps; for example page 2, pageSize 20 sends
     * {"pageParam":{"pageIndex":2,"pageSize":20},"queryParam":{"type":categoryKey,"anchor":starKey}}.
     */
    fun loadFmList(categoryKey: String, starKey: String, page: Int, pageSize: Int,
                   callback: BaseResultCallback<PageList<FmEntity>>): TaskBuilder<HttpResponse3<PageList<FmEntity>>> {
        return submitTask(callback) {
            execute(FmApi.fmListPage,
              hashMapOf("pageParam" to hashMapOf("pageIndex" to page, "pageSize" to pageSize),
                "queryParam" to hashMapOf("type" to categoryKey, "anchor" to starKey)))
        }
    }

    /**
     * Like loadFmFilters, it sends no parameter map.
     */
    fun loadCourseCategories(callback: BaseResultCallback<GrowCourseFilterResponseJsonMapper.DataBean>)
        : TaskBuilder<HttpResponse3<GrowCourseFilterResponseJsonMapper.DataBean>> {
        return submitTask(callback) {
            execute(FmApi.growCourseFilter, null)
        }
    }

    /**
     * category, page and pageSize go in one flat map, with category under the key "type".
     */
    fun loadGrowList(category: String, page: Int, pageSize: Int,
                     callback: BaseResultCallback<GrowListResponseJsonMapper.DataBean>)
        : TaskBuilder<HttpResponse3<GrowListResponseJsonMapper.DataBean>> {
        return submitTask(callback) {
            execute(FmApi.growList,
              hashMapOf("type" to category, "pageIndex" to page, "pageSize" to pageSize))
        }
    }

    /**
     * Sends only the user as "memberId".
     */
    fun loadPoints(userId: String,
                   callback: BaseResultCallback<GetPointData>): TaskBuilder<HttpResponse3<GetPointData>> {
        return submitTask(callback) {
            execute(FmApi.pointData,
              hashMapOf("memberId" to userId)
            )
        }
    }

    /**
     * Sends topicId and memberId in one flat map.
     */
    fun usePoints(topicId: String, userId: String, callback: BaseResultCallback<Void>): TaskBuilder<HttpResponse3<Void>> {
        return submitTask(callback) {
            execute(FmApi.actionRecord,
              hashMapOf(
                "topicId" to topicId,
                "memberId" to userId
              )
            )
        }
    }

    /**
     * Runs the request on the calling thread, so it is only called from inside loadFmDetail's
     * onBackground; a null memberId becomes "0" inside "queryParam".
     */
    private fun getFmDetail(fmId: Int, memberId: String?): HttpResponse3<FmDetailEntity> {
        return execute(FmApi.fmDetail,
          hashMapOf("queryParam" to
            hashMapOf("fmId" to fmId, "memberId" to (memberId ?: "0"))))
    }

    /**
     * Unlike getFmDetail, the parameters are flat rather than under "queryParam"; loadFmDetail
     * relies on the defaults of page 1 and 10 items.
     */
    private fun getFmComments(fmId: Int, memberId: String?, page: Int = 1, pageSize: Int = 10)
        : HttpResponse3<FmCommentData> {
        return execute(FmApi.fmComments,
          hashMapOf("fmId" to fmId, "memberId" to (memberId ?: "0"),
            "pageIndex" to page, "pageSize" to pageSize))
    }

    /**
     * The closure is not called here but later by FunctionTask on the background thread; task name
     * and group come from BaseTask, as in the two combined loaders.
     */
    private fun <T> submitTask(callback: BaseResultCallback<T>, function: () -> HttpResponse3<T>)
        : TaskBuilder<HttpResponse3<T>> {
        return TaskFacade.request(getDefaultTaskName(), getGroupName(callback), FunctionTask(function), callback) as TaskBuilder<HttpResponse3<T>>
    }

    // Runs the given request function as the task's background work.
    private class FunctionTask<T>(private val function: () -> HttpResponse3<T>) : BackgroundWork<HttpResponse3<T>> {
        override fun onBackground(): HttpResponse3<T> {
            return function()
        }
    }

    /**
     * Reads videoDownSwitch from the VideoSettings singleton on each call, so it reflects the
     * current setting and is never cached here.
     */
    fun isAutoPlay(): Boolean {
        return VideoSettings.getInstance().videoDownSwitch
    }

    /**
     * fmId and duration are passed directly, with the category and star keys attached as "fm_tag"
     * and "fm_author"; when AppTracker.getInstance() returns null the safe call skips tracking
     * without error.
     */
    fun trackFmEvent(categoryKey: String, starKey: String, fmId: Int, duration: Long) {
        AppTracker.getInstance()?.trackIdEvent(fmId, duration, mapOf("fm_tag" to categoryKey, "fm_author" to starKey))
    }

    /**
     * Shows nothing itself; it only records a page view keyed by a string resource id with null
     * extras, and does nothing if AppTracker.getInstance() returns null.
     */
    fun showChangePsyTestHint() {
        AppTracker.getInstance()?.trackPageViewWithExtra(com.valvotro.opencourse.R.string.click_change_psy_test, null)
    }

    /**
     * Forwards to AnalyticsEvents with the injected context, as does every track method from here
     * to the end of the class.
     */
    fun trackCommentClick() {
        AnalyticsEvents.trackGrowthStationCommentClick(context)
    }

    /**
     * Records the same event as trackCommentClick.
     */
    fun trackCommentClickAlt() {
        AnalyticsEvents.trackGrowthStationCommentClick(context)   }

    /**
     * Records the like-click event with the injected context.
     */
    fun trackLikeClick() {
        AnalyticsEvents.trackGrowthStationLikeClick(context)
    }

    /**
     * Each of these one-line methods forwards a single AnalyticsEvents call with the injected
     * context and returns nothing.
     */
    fun trackPraiseSuccess(){       AnalyticsEvents.trackFmDetailPraiseSuccess(context)  }

    fun trackAllComment(){      AnalyticsEvents.trackFmDetailAllComment(context)    }

    fun trackSubCommentPraise(){    AnalyticsEvents.trackFmDetailSubCommentPraise(context)    }

    fun trackSubCommentAnswer(){    AnalyticsEvents.trackFmDetailSubCommentAnswer(context)    }

    fun trackSubCommentSuccess(){      AnalyticsEvents.trackFmDetailSubCommentSuccess(context)  }
    /**
     * Records the download-click event, with the same context requirement as the others.
     */
    fun trackDownloadClick(){      AnalyticsEvents.trackGrowthStationDownloadClick(context)  }

    fun trackMoreFm(){     AnalyticsEvents.trackGrowthStationMoreFM(context) }

    fun trackMoreCourse(){    AnalyticsEvents.trackGrowthStationMoreCourse(context)         }

    fun trackCircleClick()   {   AnalyticsEvents.trackGrowthStationCircleClick(context)}

    fun trackCourseClick()   {   AnalyticsEvents.trackGrowthStationCourseClick(context)}

    /**
     * Records the posts-click event, the last of the AnalyticsEvents forwarders.
     */
    fun trackPostsClick()   {  AnalyticsEvents.trackGrowthStationPostsClick(context)}
}
