/*
 * Loads one course's detail over the network and splits it into the parts the detail view shows.
 * The commodity id comes from the launch bundle, or from the routed goodId when that is empty.
 * Creation runs a non-silent load, and each resume runs a silent one. Each result goes through
 * four builders that share one guard, a non-empty lessons list, so they yield all four parts or
 * none. Once a status of type three sets the isEmpty flag, no further reloads run.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.router.annotation.ParamName
import org.apache.commons.collections.CollectionUtils
import javax.inject.Inject

class PsychoCourseDetailPresenter @Inject constructor(view: PsychoCourseDetailContract.View2) : BasePresenter2<PsychoCourseDetailContract.View2>(view), PsychoCourseDetailContract.Presenter {
    /**
     * Last built header info; null until a response with lessons arrives, and replaced on every
     * successful load.
     */
    private var baseInfo:PsychoCourseBaseInfo? = null
    private var commodityId :String? =null
    override fun getEmptyView(): EmptyView {
        return placeholderView()
    }

    @Inject
    lateinit var mBizManager: PsychoCourseDetailRepository

    /**
     * Filled by the router from the bundle returned by getParamBundle; used only when the launch
     * extra gives no commodity id.
     */
    @ParamName(name = "courseCommodityId", outAlias = "courseCommodityId")
    lateinit var goodId: String

    /** goodId is the intent's extra (the route's bundle), not saved state. */
    override fun getParamBundle(intent: Intent?, savedInstanceState: Bundle?): Bundle? {
        return intent?.extras
    }

    override fun onViewCreate(savedInstanceState: Bundle?, extra: Bundle?) {
        super.onViewCreate(savedInstanceState, extra)
        commodityId = extra?.getString("psychoCourseCommodityId")

        // Example: the extra lacks psychoCourseCommodityId and goodId is filled, so commodityId
        // becomes goodId; when both are empty the request goes out with a null or empty id.
        if (TextUtils.isEmpty(commodityId) && !TextUtils.isEmpty(goodId)) {
            commodityId = goodId
        }
        loadDetail(false)

    }

    override fun onResume() {
        super.onResume()
        // Refetches silently on each resume unless an earlier result marked the course empty.
        reload()
    }

    /**
     * silent only suppresses the callback's error scene; loading, failure and the no-data path
     * still reach the view.
     */
    private fun loadDetail(silent: Boolean) {

        submitTask(object : BaseProgressCallback<PsychoCourseDetailEntity>() {
            override fun onBackground(): HttpResponse3<PsychoCourseDetailEntity> {
                return mBizManager.fetchCourseDetail(commodityId)
            }

            // Hands the running task to the view before showing the loading state, passing the
            // empty flag as it stood before this load.
            override fun onBeforeCall(task: AboveAction<PsychoCourseDetailEntity>?) {
                (view as PsychoCourseDetailContract.View2).setAboveAction(task)
                (view as PsychoCourseDetailContract.View2).showLoading("", isEmpty)
            }

            override fun onFinishCall(result: HttpResponse3<PsychoCourseDetailEntity>) {
                (view as PsychoCourseDetailContract.View2).dismissLoading(isEmpty)
            }

            override fun onFailure(response: HttpResponse3<PsychoCourseDetailEntity>?) {
                (view as PsychoCourseDetailContract.View2).setEmpty(isEmpty)
            }

            override fun showErrorScene(scenes: String?, errInfo: Any?) {
                // Silent reloads keep the content already shown instead of switching to an error
                // scene.
                if (!silent) {
                    (view as PsychoCourseDetailContract.View2).showErrorScene(scenes, errInfo, isEmpty)
                }
            }

            override fun onSuccess(response: HttpResponse3<PsychoCourseDetailEntity>?) {
                super.onSuccess(response)
                baseInfo = buildBaseInfo(response)
                baseInfo?.run {
                    // If status is of type three, the course is marked empty and control falls
                    // through to the no-data scene, which also blocks later reloads.
                    if (status.isTypeThree())
                       isEmpty =true
                    else
                    {
                        isEmpty = false
                        (view as PsychoCourseDetailContract.View2).showBaseInfo(this)
                        val summary = buildSummary(response)
                        (view as PsychoCourseDetailContract.View2).showSummary(summary)
                        val description = buildDescription(response)
                        (view as PsychoCourseDetailContract.View2).showDescription(description)
                        val badge = buildCountInfo(response)
                        (view as PsychoCourseDetailContract.View2).showCountInfo(badge)
                        // Returning here skips the no-data handling below, which runs when there
                        // are no lessons or the status check marked the course empty; with no
                        // lessons, isEmpty keeps its earlier value.
                        return
                    }
                }
                (view as PsychoCourseDetailContract.View2).showErrorScene("no_data", response, isEmpty)
                (view as PsychoCourseDetailContract.View2).setEmpty(isEmpty)
            }
        })
    }

    private fun buildCountInfo(response: HttpResponse3<PsychoCourseDetailEntity>?): PsychoCourseBadge? {
        response?.run {
            data()?.run {
                // Same guard as the other builders: a null or empty lessons list yields null.
                if (!CollectionUtils.isEmpty(lessons)) {
                    return PsychoCourseBadge(id, wellCommentCount )
                }
            }
        }
        return null
    }

    private fun buildDescription(response: HttpResponse3<PsychoCourseDetailEntity>?): PsychoCourseIntroData? {
        response?.run {
            data()?.run {
                if (!CollectionUtils.isEmpty(lessons)) {
                    return PsychoCourseIntroData(commodityDesc)
                }
            }
        }
        return null
    }

    private fun buildSummary(response: HttpResponse3<PsychoCourseDetailEntity>?): PsychoCourseSummary? {
        response?.run {
            data()?.run {
                if (!CollectionUtils.isEmpty(lessons)) {
                    return PsychoCourseSummary(id, courseId, courseTitle,orderStatus, lessons)
                }
            }
        }
        return null
    }

    private fun buildBaseInfo(response: HttpResponse3<PsychoCourseDetailEntity>?): PsychoCourseBaseInfo? {
        response?.run {
            data()?.run {
                if (!CollectionUtils.isEmpty(lessons)) {
                    // The argument order maps lowestPrice to price and the entity id to goodIds.
                    return PsychoCourseBaseInfo(orderStatus, appImgUrl, courseId, courseTitle, courseTypeCN,lowestPrice,id, hasFavorite, wellCommentCount, commodityName,status)
                }
            }
        }
        return null
    }

    fun reload() {
        // Once a load has set isEmpty, neither a resume nor an outside caller can start another
        // request.
        if (isEmpty) {
            return
        }
        loadDetail(true)
    }

    protected fun placeholderView(): PsychoCourseDetailContract.View2 {
        return PsychoCourseDetailContract.getEmptyView()
    }

}
