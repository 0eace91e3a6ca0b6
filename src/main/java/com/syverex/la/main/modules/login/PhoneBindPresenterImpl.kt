/*
 * Runs the phone-binding flow on top of BasePresenter2. sendVerifyCode and verifyAndBindPhone each
 * check their input and the network first, then submit a BaseProgressCallback task whose
 * onBackground does the blocking LoginManager calls. The hooks around that task show and dismiss
 * loading and forward the results to the view. A successful send builds a 120-second countdown
 * that forwards each tick to the view. onDestroy cancels that countdown and, if it was still
 * running, stores the seconds left and the current time in preferences.
 */
package com.syverex.la.main.modules.login

import android.text.TextUtils
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.http.Result
import com.syverex.la.framework.helper.UserSession
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.utils.preference.PreferenceUtils
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.util.countdown.CountDownTimer2
import com.syverex.la.kernal.util.network.NetworkUtil
import com.valvotro.opencourse.R
import javax.inject.Inject

class PhoneBindPresenterImpl @Inject constructor(view: PhoneBindContract.PhoneBindView) :
        BasePresenter2<PhoneBindContract.PhoneBindView>(view), PhoneBindContract.PhoneBindPresenter {
    /**
     * Holds only the most recent countdown, which onDestroy checks and cancels.
     */
    private var countDownTimer: CountDownTimer2? = null

    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Supplies the contract's no-op view to the base class.
     */
    override fun getEmptyView(): EmptyView = createDefaultView()

    fun createDefaultView(): PhoneBindContract.PhoneBindView =
            PhoneBindContract.defaultView

    /**
     * A null phone is passed straight through to loginManager.sendBindPhoneCode.
     */
    override fun sendVerifyCode(phone: String?) {
        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            ToastUtil.show(R.string.str_tip_net_unconnected)
            (view as PhoneBindContract.PhoneBindView).onSendCodeFailed()
            // Without a network connection no task is submitted; the user sees a toast and the
            // view gets onSendCodeFailed.
            return
        }
        submitTask(object : BaseProgressCallback<Any>() {
            override fun onBackground(): HttpResponse3<Any> {
                return requestVerifyCode()
            }

            override fun onBeforeCall(action: AboveAction<Any>?) {
                super.onBeforeCall(action)
                (view as PhoneBindContract.PhoneBindView).showLoading("", true)
            }

            // The failure callback runs before dismissLoading. Both use result.success(), so the
            // spinner closes with the same outcome the view was just told.
            override fun onFinishCall(result: HttpResponse3<Any>) {
                super.onFinishCall(result)
                if (!result.success()) (view as PhoneBindContract.PhoneBindView).onSendCodeFailed()
                (view as PhoneBindContract.PhoneBindView).dismissLoading(result.success())
            }

            fun requestVerifyCode(): HttpResponse3<Any> {
                return loginManager.sendBindPhoneCode(phone)
            }

            // For example, a successful send calls startCountDown(120), which creates a timer that
            // reports 120 seconds to onCountdownTick and ends with onCountdownFinished.
            override fun onSuccess(response: HttpResponse3<Any>?) {
                super.onSuccess(response)
                startCountDown(120)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                (view as PhoneBindContract.PhoneBindView).showErrorScene(scene, data, false)
            }
        })
    }

    /**
     * The code is checked before the network, so an empty code gives the empty-code toast even
     * when offline.
     */
    override fun verifyAndBindPhone(phone: String?, code: String?, oldUserType: Int?) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(R.string.str_tip_verify_code_empty)
            (view as PhoneBindContract.PhoneBindView).onVerifyFailed()
            return
        }
        if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
            ToastUtil.show(R.string.str_tip_net_unconnected)
            (view as PhoneBindContract.PhoneBindView).onVerifyFailed()
            return
        }
        submitTask(object : BaseProgressCallback<Any>() {

            override fun onBackground(): HttpResponse3<Any> {
                return verifyAndBind()
            }

            override fun onBeforeCall(action: AboveAction<Any>?) {
                super.onBeforeCall(action)
                (view as PhoneBindContract.PhoneBindView).showLoading("", true)
            }

            // onVerifyFinished is sent on every completion, success or failure, before the loading
            // state is dismissed.
            override fun onFinishCall(result: HttpResponse3<Any>) {
                super.onFinishCall(result)
                (view as PhoneBindContract.PhoneBindView).onVerifyFinished()
                (view as PhoneBindContract.PhoneBindView).dismissLoading(result.success())
            }

            // Runs two requests in sequence on the background thread. If the code check fails, its
            // response is copied with null data so that the failure reaches the callbacks as an
            // HttpResponse3<Any>, and the profile update never runs.
            fun verifyAndBind(): HttpResponse3<Any> {
                val verifyResponse = loginManager.verifyPhoneCode(phone, code)
                return if (!verifyResponse.success())
                    // Copies the failed verify response and sets its data to null.
                    Result.copy<Any>(verifyResponse, null)
                else
                    loginManager.updateUserInfo(UserSession.getInstance().userId,
                            "", "", "", "", "", "",
                            phone, "", "", "")
            }

            override fun onSuccess(response: HttpResponse3<Any>?) {
                super.onSuccess(response)
                (view as PhoneBindContract.PhoneBindView).onVerifySucceeded()
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                (view as PhoneBindContract.PhoneBindView).showErrorScene(scene, data, false)
            }
        })
    }

    /**
     * Each call replaces countDownTimer, so onDestroy only sees the timer from the last successful
     * send.
     */
    private fun startCountDown(seconds: Int) {
        countDownTimer = CountDownTimer2(seconds, object : CountDownTimer2.CountDownListener {
            override fun onTick(sec: Int) {
                (view as PhoneBindContract.PhoneBindView).onCountdownTick(sec)
            }

            override fun onFinish() {
                (view as PhoneBindContract.PhoneBindView).onCountdownFinished()
            }

        })
    }

    /**
     * isRunning is checked before cancel(), because after cancel the timer would no longer report
     * the time left to store.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.let {
            if (it.isRunning) {
                logVerifyCodeInput(it.remaining)
                logRefreshTime(System.currentTimeMillis())
            }
            it.cancel()
        }
    }

    private fun logVerifyCodeInput(remaining: Int) {
        // Stores the seconds left under the key VERIFI_CODE_INPUT; the current time goes under a
        // separate key in logRefreshTime.
        PreferenceUtils.put<Int>(AppContext.getContext(), "VERIFI_CODE_INPUT", remaining)
    }

    private fun logRefreshTime(refreshTime: Long) {
        PreferenceUtils.put<Long>(AppContext.getContext(), "TAG_DEFAULT_REFRESH", refreshTime)
    }
}
