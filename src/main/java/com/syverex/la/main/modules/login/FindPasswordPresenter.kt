/*
 * Drives the two-step password recovery screen: requestVerifyCode asks the server to send a reset
 * code, and resetPassword checks the code the user typed and then loads the accounts tied to that
 * phone number. Each call runs through submitTask with a BaseProgressCallback, so onBackground
 * does the network work and the other hooks update the view. A loading view opens in onBeforeCall
 * and is closed in onFinishCall. A successful code request starts a 120-step countdown whose ticks
 * and finish go to the view. The timer is the only state the presenter keeps, and onDestroy
 * cancels it before the base presenter is torn down.
 */
package com.syverex.la.main.modules.login

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.http.Result
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.util.countdown.CountDownTimer2
import com.syverex.la.main.modules.findpassword.entity.AccountInfo
import javax.inject.Inject

class FindPasswordPresenter @Inject constructor(view: FindPasswordContract.View2) :
    BasePresenter2<FindPasswordContract.View2>(view), FindPasswordContract.Presenter {

    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Set by createCountdown and kept here only so onDestroy can cancel it. Null until a code
     * request has succeeded.
     */
    private var countdownTimer: CountDownTimer2? = null

    /**
     * Returns the contract's no-op view object, so view calls made by the base presenter still
     * have a receiver.
     */
    override fun getEmptyView(): FindPasswordContract.View2 {
        return FindPasswordContract.emptyView
    }

    override fun requestVerifyCode(phoneNumber: String?) {
        submitTask(object : BaseProgressCallback<Any>() {
            override fun onBackground(): HttpResponse3<Any> {
                return loginManager.sendResetPasswordCode(phoneNumber)
            }

            override fun onBeforeCall(action: AboveAction<Any>?) {
                super.onBeforeCall(action)
                view.showLoading("", true)
            }

            override fun onFinishCall(result: HttpResponse3<Any>) {
                super.onFinishCall(result)
                view.dismissLoading(result.success())
            }

            override fun onSuccess(result: HttpResponse3<Any>?) {
                super.onSuccess(result)
                // phoneNumber must not be null once the request has succeeded, because the !!
                // throws on null.
                view.showVerifyCodeSent(phoneNumber!!)
                // The countdown starts only after the server accepts the request, so a failed send
                // does not start it.
                createCountdown(120)
            }

            override fun showErrorScene(scene: String?, info: Any?) {
                super.showErrorScene(scene, info)
                view.showErrorScene(scene, info, false)
            }
        })
    }

    override fun resetPassword(phoneNumber: String?, verifyCode: String?) {
        submitTask(object : BaseProgressCallback<List<AccountInfo>>() {
            override fun onBackground(): HttpResponse3<List<AccountInfo>> {
                // The account lookup runs only if the code checks out. Otherwise the failed verify
                // result is copied with null data into the list type, so its error reaches the
                // usual error path.
                val result = loginManager.verifyCode(verifyCode)
                return if (result.success()) {
                    loginManager.getAccountsByMobile(phoneNumber)
                } else {
                    Result.copy(result, null)
                }
            }

            override fun onBeforeCall(action: AboveAction<List<AccountInfo>>?) {
                super.onBeforeCall(action)
                view.showLoading("", true)
            }

            override fun onFinishCall(result: HttpResponse3<List<AccountInfo>>) {
                super.onFinishCall(result)
                view.dismissLoading(result.success())
                // This runs on finish only when no accounts came back.
                if ((result.data() as? List<*>).isNullOrEmpty()) {
                    view.showNoAccount()
                }
            }

            override fun onSuccess(result: HttpResponse3<List<AccountInfo>>?) {
                super.onSuccess(result)
                // The cast to a non-null list throws if result or its data is null, so this relies
                // on a successful response always carrying a list.
                view.showAccounts(result?.data() as List<AccountInfo>)
            }

            override fun showErrorScene(scene: String?, info: Any?) {
                super.showErrorScene(scene, info)
                view.showErrorScene(scene, info, false)
            }
        })
    }

    /**
     * Each call builds a new timer and replaces the field. Ticks go to showCountdown, and the
     * finish is reported through onResetSuccess.
     */
    private fun createCountdown(time: Int) {
        countdownTimer = CountDownTimer2(time, object : CountDownTimer2.CountDownListener {
            override fun onTick(sec: Int) {
                view.showCountdown(sec)
            }

            override fun onFinish() {
                view.onResetSuccess()
            }
        })
    }

    override fun onDestroy() {
        // The timer is cancelled first, so no tick reaches the view after the presenter is gone.
        countdownTimer?.cancel()
        super.onDestroy()
    }
}
