/*
 * Turns the three screen requests into background tasks and sends their results back to the view.
 * Each method submits a BaseProgressCallback whose onBackground calls the field-injected
 * LivePlayRepository, so injection must be done before any request runs. The callback hooks then
 * reach the view through the inherited view property, cast to LivePlayView. Only the summary
 * request shows and dismisses loading and reports errors to the view.
 */
package com.syverex.la.allaboutplay.liveplay

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.helper.UserSession as UserHelper
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.CreateOrderEntity
import com.valvotro.opencourse.entity.LiveSummarizeData
import javax.inject.Inject

class LivePlayPresenterImpl @Inject constructor(liveSummaryView: LivePlayContract2.LivePlayView)
    : BasePresenter2<LivePlayContract2.LivePlayView>(liveSummaryView), LivePlayContract2.LivePlayPresenter {

    @Inject
    lateinit var liveSummaryMgr: LivePlayRepository

    /**
     * Hands back the contract's shared no-op view as this presenter's empty view.
     */
    override fun getEmptyView(): EmptyView {
        return createEmptyView()
    }

    protected fun createEmptyView(): LivePlayContract2.LivePlayView {
        return LivePlayContract2.emptyView
    }

    override fun loadLiveSummary(lessonId: String) {
        submitTask(object : BaseProgressCallback<LiveSummarizeData>() {
            override fun onBackground(): HttpResponse3<LiveSummarizeData> {
                return liveSummaryMgr.fetchLiveSummary(lessonId)
            }

            override fun onBeforeCall(action: AboveAction<LiveSummarizeData>?) {
                super.onBeforeCall(action)
                (view as LivePlayContract2.LivePlayView).showLoading("",true)
            }

            // dismissLoading always receives true here, whatever onSuccess later gets.
            override fun onAfterCall() {
                super.onAfterCall()
                (view as LivePlayContract2.LivePlayView).dismissLoading(true)
            }

            override fun onSuccess(response: HttpResponse3<LiveSummarizeData>?) {
                super.onSuccess(response)
                val liveView = view as LivePlayContract2.LivePlayView
                // A null response or null data() ends here silently, so the view gets neither a
                // summary nor an error.
                response ?: return
                val summary = response.data() ?: return
                liveView.showLiveSummary(summary)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                // After the base handling, the view also receives showSummaryError.
                val liveView = view as LivePlayContract2.LivePlayView
                liveView.showSummaryError()
            }
        })
    }

    override fun addToStudyList(commodityIDs: List<Int>, recommendIDs: List<Int>) {
        // Nothing reaches the view: the result only goes to the base onSuccess.
        submitTask(object : BaseProgressCallback<Any>() {
            override fun onBackground(): HttpResponse3<Any> {
                return liveSummaryMgr.addToStudyList(commodityIDs, recommendIDs)
            }

            override fun onSuccess(response: HttpResponse3<Any>?) {
                super.onSuccess(response)
            }
        })
    }

    override fun createOrder(commodityID: String, payType: String) {
        submitTask(object : BaseProgressCallback<CreateOrderEntity>() {
            override fun onBackground(): HttpResponse3<CreateOrderEntity> {
                // The user id is read from the session when onBackground runs, not when
                // createOrder is called.
                return liveSummaryMgr.createOrder(commodityID, UserHelper.getInstance().userId, payType)
            }

            override fun onSuccess(response: HttpResponse3<CreateOrderEntity>?) {
                super.onSuccess(response)
                val orderView = view as LivePlayContract2.LivePlayView
                // As with the summary, null response or data means showOrderCreated is never
                // called; the commodity id is passed back with the order.
                response ?: return
                val data = response.data() ?: return
                orderView.showOrderCreated(commodityID,data)
            }
        })
    }

}
