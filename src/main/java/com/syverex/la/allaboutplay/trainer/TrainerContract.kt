/*
 * Groups the view interfaces for answering trainer questions: a result view whose four callbacks
 * default to no-ops, a listener for chosen answers, and a shared empty result view. Callers can
 * hold the empty view in place of a real one, so ResultView callbacks on it do nothing.
 */
package com.syverex.la.allaboutplay.trainer

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

/**
 * 训练营答题界面contract
 **/
interface TrainerContract {

    interface ResultView : BaseContract, LoadingView2 {
        fun onSubmitting() = Unit
        fun onResult(result: AnswerResult, allowViewAnswer: Boolean = false) = Unit
        fun onInteraction(interactionId: String, answer: String, type: Int) = Unit
        fun onFinish() = Unit
    }

    interface InteractionListener : BaseView {
        fun onAnswer(title: String, id: String, type: Int)
    }


    companion object Empty {
        /**
         * One instance serves every caller. Its loading, error and above-action overrides do
         * nothing, and getMvpConnector returns null.
         */
        private val EMPTY_VIEW = object : ResultView {
            override fun setAboveAction(action: AboveAction<*>?) = Unit
            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) = Unit
            override fun showLoading(msg: String?, isEmtpy: Boolean) = Unit
            override fun dismissLoading(isSuccess: Boolean) = Unit
            override fun clearAbove() = Unit
            override fun getMvpConnector(): MvpConnector? = null
        }

        fun getEmptyView(): ResultView {
            return EMPTY_VIEW
        }
    }
}
