/*
 * Defines what the live-play screen and its presenter offer each other: the view receives loading,
 * error and result callbacks, and the presenter exposes the three requests the screen can start. A
 * shared no-op view gives callers a non-null view whose callbacks do nothing.
 */
package com.syverex.la.allaboutplay.liveplay

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.CreateOrderEntity
import com.valvotro.opencourse.entity.LiveSummarizeData

interface LivePlayContract2 {
    companion object {
        /**
         * Every override here is empty and getMvpConnector returns null, so calls made through
         * this object have no effect.
         */
        val emptyView: LivePlayContract2.LivePlayView = object : LivePlayContract2.LivePlayView {

            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) { }

            override fun showLoading(msg: String?, isEmtpy: Boolean) {}

            override fun dismissLoading(isSuccess: Boolean) {}

            override fun setAboveAction(action: AboveAction<*>?) {}

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun clearAbove() {}
        }
    }

    interface LivePlayView : BaseContract, LoadingView2 {
        /**
         * All three result callbacks have empty default bodies, so an implementer overrides only
         * the ones it needs.
         */
        fun showSummaryError() {

        }

        fun showLiveSummary(summary: LiveSummarizeData) {

        }

        fun showOrderCreated(commodityID: String, order: CreateOrderEntity) {

        }
    }

    interface LivePlayPresenter : BaseView {
        fun loadLiveSummary(lessonId: String)

        fun createOrder(commodityID: String, payType:String)

        fun addToStudyList(commodityIDs:List<Int>,recommendIDs:List<Int>)
    }

}
