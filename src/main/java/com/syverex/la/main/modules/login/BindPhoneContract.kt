/*
 * Declares both sides of the phone-binding screen. View2 holds what a presenter reads from the
 * form and the feedback it triggers. Presenter holds the calls the screen makes to fetch device
 * data, request a code, prepare the QQ listener and start QQ binding. The companion's emptyView
 * implements every View2 member as a no-op whose getters return null, so a presenter can call it
 * without a live screen.
 */
package com.syverex.la.main.modules.login

import android.app.Activity
import android.content.Context
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.TencentLoginData

interface BindPhoneContract {
    interface View2 : BaseContract, LoadingView2 {
        /**
         * PhoneBindPresenter calls this only after a code was sent successfully, passing the
         * number it went to.
         */
        fun showCodeSentTo(phoneNumber: String?)

        /**
         * Receives each remaining count reported by the presenter's countdown timer.
         */
        fun updateCountdown(remainingSeconds: Int)

        fun onCountdownFinished()

        /**
         * Read when the binding is submitted and compared with the number the last code was sent
         * to.
         */
        fun getPhoneNumber(): String?

        fun getVerifyCode(): String?

        fun resetForm()

        fun getPassword(): String?

        fun onLoginSuccess(result: TencentLoginData?)

        /**
         * PhoneBindPresenter uses this for an empty password, a length outside 6 to 16 characters,
         * or a password that Utils.isPwdValid rejects.
         */
        fun showPasswordInvalid()

        fun showPhoneMismatch()

        /**
         * Shown when the code request fails with error data "101".
         */
        fun showPhoneNotBound()

        fun showVerifyCodeEmpty()
    }

    interface Presenter : BaseView {

        fun loadGatherData(mContext: Activity)

        fun startQqLogin(mContext: Context)

        fun requestVerifyCode(phoneNumber: String?)

        /**
         * Must run before startQqLogin: it builds the listener that receives the QQ profile and
         * submits the binding with this open id, school and grade.
         */
        fun prepareQqListener(openId: String?, schoolId: String?, grade: Int)

    }

    companion object {
        val emptyView: BindPhoneContract.View2 = object : BindPhoneContract.View2 {
            override fun getPhoneNumber(): String? {
                return null
            }

            override fun showCodeSentTo(phoneNumber: String?) {

            }

            override fun onLoginSuccess(result: TencentLoginData?) {

            }

            override fun updateCountdown(remainingSeconds: Int) {

            }

            override fun getVerifyCode(): String? {
                return null
            }

            override fun showPhoneMismatch() {

            }

            override fun showVerifyCodeEmpty() {

            }

            override fun showPasswordInvalid() {

            }

            override fun resetForm() {

            }

            override fun getPassword(): String? {
                return null
            }

            override fun onCountdownFinished() {

            }

            override fun showPhoneNotBound() {

            }

            override fun clearAbove() {

            }

            override fun dismissLoading(isSuccess: Boolean) {

            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(action: AboveAction<*>?) {

            }

            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {

            }

            override fun showLoading(msg: String?, isEmtpy: Boolean) {

            }

        }
    }

}
