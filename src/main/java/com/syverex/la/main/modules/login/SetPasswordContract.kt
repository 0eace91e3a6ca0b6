/*
 * Declares what the set-password screen and its presenter must provide, plus a shared do-nothing
 * View2. The presenter hands out that View2 through getEmptyView when it needs a view that ignores
 * every call.
 */
package com.syverex.la.main.modules.login

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface SetPasswordContract {

    /**
     * The screen gets loading, error and connector calls from its parents. onSubmitSuccess fires
     * only when the update succeeds, while onSubmitFinished fires after every attempt.
     */
    interface View2 : BaseContract, LoadingView2 {
        fun onSubmitSuccess()
        fun onSubmitFinished()
    }

    interface Presenter : BaseView {
        fun submitPassword(password: String?, accountId: String?)
    }

    companion object {
        /**
         * Every method is a no-op, and the connector is null. A single instance is shared by all
         * callers.
         */
        private val EMPTY_VIEW = object : View2 {
            override fun showLoading(msg: String?, cancelable: Boolean) {
                // emptyview
            }

            override fun onSubmitFinished() {

            }

            override fun dismissLoading(flag: Boolean) {
                // emptyview
            }

            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {
            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(action: AboveAction<*>?) {

            }

            override fun clearAbove() {

            }


            override fun onSubmitSuccess() {

            }
        }

        /**
         * Hands out the same EMPTY_VIEW instance each time.
         */
        fun getEmptyView(): View2 {
            return EMPTY_VIEW
        }
    }
}
