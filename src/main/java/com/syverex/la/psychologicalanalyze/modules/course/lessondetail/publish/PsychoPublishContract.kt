/*
 * Defines what the share-comment publish screen and its presenter must provide, plus one shared
 * do-nothing view. PsychoPublishView adds two callbacks to the inherited loading and error
 * methods: one reports a successful publish and one turns the publish button on or off. The
 * presenter side exposes a single publish call. Every method of the no-op view has an empty body,
 * and its getMvpConnector returns null.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface PsychoPublishContract {
    companion object {
        private val NO_OP_VIEW: PsychoPublishView = object : PsychoPublishView {
            override fun clearAbove() {
            }

            override fun setAboveAction(action: AboveAction<*>?) {
            }

            override fun setPublishEnabled(enabled: Boolean) {
            }

            override fun showLoading(msg: String?, isEmpty: Boolean) {
            }

            override fun dismissLoading(isSuccess: Boolean) {
            }

            override fun showErrorScene(scene: String?, data: Any?, isEmpty: Boolean) {
            }

            override fun onPublishSuccess() {
            }

            override fun getMvpConnector(): MvpConnector? = null
        }

        fun getNoOpView(): PsychoPublishView = NO_OP_VIEW
    }

    interface PsychoPublishView : BaseContract, LoadingView2 {
        fun onPublishSuccess()
        fun setPublishEnabled(enabled: Boolean)
    }

    interface PsychoPublishPresenterApi : BaseView {
        /**
         * content may be null or blank; the presenter passes it on unchanged.
         */
        fun publish(content: String?)
    }
}
