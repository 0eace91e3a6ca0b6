/*
 * Defines the registration screen's view callbacks, the presenter operations behind it, and a
 * shared no-op view. The view side covers the verification-code countdown, the end of a
 * registration attempt and its success, and showConfirmInfo. showConfirmInfo passes a key, an
 * optional detail entity and the server result code, so the screen can choose the next step. The
 * presenter side sends codes, submits the full registration form, checks an account's status after
 * sign-up and gathers device data. getEmptyView returns one object that ignores every call and has
 * no connector.
 */
package com.syverex.la.main.modules.register

import android.app.Activity
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.framework.model.entity.UserDetailInfoEntity
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface RegisterContract {

    interface View2 : BaseContract, LoadingView2 {
        fun onCountdownTick(sec: Int)
        fun onCountdownFinished()
        fun onRegisterSuccess()
        /**
         * entity is null whenever the server returned no personal details. code carries the result
         * code that separates the confirm and complete cases.
         */
        fun showConfirmInfo(confirmInfoKey: String, entity: UserDetailInfoEntity?, code: String)
        fun onRegisterFinished()
    }

    interface Presenter : BaseView {
        fun requestVerifyCode(phone: String?)
        /**
         * chanId, verType and vSchId are plain ints passed straight to the registration request.
         */
        fun submitRegistration(phone: String?, pwd: String?, verificationCode: String?, imei: String?, chanId: Int, verType: Int, vSchId: Int)
        fun checkRegisterStatus(account: String?, pwd: String?)
        fun collectDeviceInfo(activity: Activity)
    }

    companion object {
        /**
         * Implements every View2 member as a no-op and returns a null MvpConnector.
         */
        private val EMPTY_VIEW = object : RegisterContract.View2 {
            override fun onCountdownTick(sec: Int) {

            }

            override fun onCountdownFinished() {

            }

            override fun dismissLoading(flag: Boolean) {
                // emptyview
            }

            override fun showLoading(msg: String?, cancelable: Boolean) {
                // emptyview
            }

            override fun showErrorScene(scene: String, info: Any, isEmpty: Boolean) {
            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(action: AboveAction<*>) {

            }

            override fun clearAbove() {

            }

            override fun showConfirmInfo(confirmInfoKey: String, entity: UserDetailInfoEntity?, code: String) {

            }

            override fun onRegisterSuccess() {

            }

            override fun onRegisterFinished() {

            }

        }

        /**
         * Always returns the same EMPTY_VIEW instance.
         */
        fun getEmptyView(): RegisterContract.View2 {
            return EMPTY_VIEW
        }
    }
}
