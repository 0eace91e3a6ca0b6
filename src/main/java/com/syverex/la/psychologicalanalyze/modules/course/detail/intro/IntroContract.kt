/*
 * Defines the course intro screen: the view shows intro data along with loading and error states,
 * and the presenter loads intro data and can be reset. The companion holds one shared view that
 * ignores every call.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.intro

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseIntroData

interface IntroContract {
    interface IntroView : BaseContract, LoadingView2 {
        fun showIntro(introData: PsychoCourseIntroData?)
    }

    interface Presenter : BaseView {
        fun loadIntro(introData: PsychoCourseIntroData?)
        fun reset()
    }

    companion object {

        /**
         * Every method does nothing and getMvpConnector returns null. IntroPresenterImpl returns
         * this object as its empty view.
         */
        private val NO_OP_VIEW: IntroView = object : IntroView {
            override fun showIntro(introData: PsychoCourseIntroData?) = Unit
            override fun clearAbove() = Unit
            override fun dismissLoading(immediate: Boolean) = Unit

            override fun getMvpConnector(): MvpConnector? = null

            override fun setAboveAction(aboveAction: AboveAction<*>?) = Unit
            override fun showErrorScene(state: String?, e: Any?, aboveActionRemoved: Boolean) = Unit
            override fun showLoading(text: String?, visible: Boolean) = Unit
        }

        fun getNoOpView(): IntroView = NO_OP_VIEW
    }
}
