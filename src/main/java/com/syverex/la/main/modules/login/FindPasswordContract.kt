/*
 * Declares the password-recovery screen. View2 lists the feedback a presenter can give: a
 * countdown, code sent, no account, the accounts found and reset success. Presenter lists the two
 * requests the screen makes: a verify code, and a reset that takes the phone and the code.
 * emptyView implements each View2 member as a no-op, with getMvpConnector returning null.
 */
package com.syverex.la.main.modules.login

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.main.modules.findpassword.entity.AccountInfo

interface FindPasswordContract {
    interface View2 : BaseContract, LoadingView2 {
        fun showCountdown(maxTimes: Int)

        fun showVerifyCodeSent(phoneNumber: String)

        fun showNoAccount()

        fun showAccounts(infos: List<@JvmSuppressWildcards AccountInfo>)

        fun onResetSuccess()
    }

    interface Presenter : BaseView {
        fun requestVerifyCode(phoneNumber: String?)

        /**
         * Only the phone and the code are passed; this signature carries no new password.
         */
        fun resetPassword(phoneNumber: String?, verifyCode: String?)
    }

    companion object {
        val emptyView: View2 = object : View2 {

            override fun onResetSuccess() {

            }

            override fun showCountdown(maxTimes: Int) {

            }

            override fun showVerifyCodeSent(phoneNumber: String) {

            }

            override fun showAccounts(infos: List<@JvmSuppressWildcards AccountInfo>) {

            }

            override fun showNoAccount() {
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
