/*
 * Declares the phone-binding MVP contract. The presenter sends a verification code and then
 * verifies it and binds the phone. The view receives the send failure, the verify outcome and
 * per-second countdown callbacks. The companion's view does nothing for every call.
 */
package com.syverex.la.main.modules.login

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface PhoneBindContract {

    /**
     * onVerifyFinished is reported after the request ends whatever its result, while
     * onVerifySucceeded and onVerifyFailed report the outcome.
     */
    interface PhoneBindView : BaseContract, LoadingView2 {
        fun onSendCodeFailed()
        fun onVerifySucceeded()
        fun onVerifyFailed()
        fun onVerifyFinished()
        fun onCountdownTick(time: Int)
        fun onCountdownFinished()
    }

    /**
     * Both arguments are nullable strings, so empty input is checked inside the implementation.
     */
    interface PhoneBindPresenter : BaseView {
        fun sendVerifyCode(phone: String?)
        fun verifyAndBindPhone(phone: String?, code: String?, oldUserType: Int?)
    }

    companion object {
        /**
         * Every method has an empty body and getMvpConnector returns null.
         */
        val defaultView: PhoneBindView = object : PhoneBindContract.PhoneBindView {
            override fun onSendCodeFailed() {}
            override fun onVerifySucceeded() {}
            override fun onVerifyFailed() {}
            override fun onVerifyFinished() {}
            override fun onCountdownTick(time: Int) {}
            override fun onCountdownFinished() {}
            override fun clearAbove() {}
            override fun dismissLoading(isSuccess: Boolean) {}
            override fun getMvpConnector(): MvpConnector? = null
            override fun setAboveAction(aboveAction: AboveAction<*>?) {}
            override fun showErrorScene(scene: String?, data: Any?, isClosed: Boolean) {}
            override fun showLoading(scene: String?, isClosed: Boolean) {}
        }
    }
}
