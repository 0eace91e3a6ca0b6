/*
 * Runs the registration screen's server work, with each operation queued through submitTask as a
 * BaseProgressCallback. requestVerifyCode sends an SMS code and starts a 120-step countdown, and
 * submitRegistration creates the account. checkRegisterStatus logs in and then uses member state
 * to choose a result code that tells the screen whether the member must confirm existing details
 * or complete missing ones. collectDeviceInfo uploads device data and stores the returned id in
 * UserState. The countdown timer is the only mutable field, and onDestroy cancels it.
 */
package com.syverex.la.main.modules.register

import android.app.Activity
import android.os.Build
import android.util.Pair
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.constants.UserState
import com.syverex.la.framework.helper.AppInfo
import com.syverex.la.framework.helper.UserSession
import com.syverex.la.framework.http.Result
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.model.bean.BaseGatherData
import com.syverex.la.framework.model.bean.UserInfo2
import com.syverex.la.framework.model.entity.UserDetailInfoEntity
import com.syverex.la.framework.model.manager.UserManager
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.util.countdown.CountDownTimer2
import com.syverex.la.kernal.util.device.DeviceId
import com.syverex.la.kernal.util.device.DisplayUtils
import com.syverex.la.main.modules.login.LoginManager
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.MemberStateData
import javax.inject.Inject

class RegisterPresenter @Inject constructor(view: RegisterContract.View2) :
    BasePresenter2<RegisterContract.View2>(view),
    RegisterContract.Presenter {

    @Inject lateinit var loginManager: LoginManager
    @Inject lateinit var mUserManager: UserManager
    @Inject lateinit var registerManager: RegisterManager

    /**
     * Both marker strings are written into the result code by checkRegisterStatus and read by the
     * view to choose the follow-up screen.
     */
    private val needCompleteCode = "CODE_RESULT_NEED_COMPLETE"
    private val needConfirmInfoCode = "CODE_RESULT_NEED_CONFIRM_INFO"
    private var countdownTimer: CountDownTimer2? = null

    override fun getEmptyView(): RegisterContract.View2 {
        return RegisterContract.getEmptyView()
    }

    /**
     * All seven arguments go unchanged to registerAccount. The view hears onRegisterFinished
     * before dismissLoading on every attempt, and onRegisterSuccess only on success.
     */
    override fun submitRegistration(phone: String?, pwd: String?, verificationCode: String?, imei: String?, chanId: Int, verType: Int, vSchId: Int) {
        submitTask(object : BaseProgressCallback<Any>() {
            override fun onBackground(): HttpResponse3<Any> {
                return registerManager.registerAccount(phone, pwd, verificationCode, imei, chanId, verType, vSchId)
            }

            override fun onBeforeCall(action: AboveAction<Any>?) {
                super.onBeforeCall(action)
                view.showLoading("注册中...", true)
            }

            override fun onFinishCall(result: HttpResponse3<Any>) {
                super.onFinishCall(result)
                view.onRegisterFinished()
                view.dismissLoading(result.success())
            }

            override fun onSuccess(result: HttpResponse3<Any>?) {
                super.onSuccess(result)
                view.onRegisterSuccess()
            }

            override fun showErrorScene(scene: String?, info: Any?) {
                super.showErrorScene(scene, info)
                view.showErrorScene(scene, info, false)
            }
        })
    }

    override fun requestVerifyCode(phoneNumber: String?) {
        submitTask(object : BaseProgressCallback<Any>() {
            override fun onBackground(): HttpResponse3<Any> {
                return registerManager.sendVerificationCode(phoneNumber)
            }

            override fun onBeforeCall(action: AboveAction<Any>?) {
                super.onBeforeCall(action)
                view.showLoading("", true)
            }

            // The loading view is always closed with true here, even when the send fails; the
            // other flows pass result.success() instead.
            override fun onAfterCall() {
                super.onAfterCall()
                view.dismissLoading(true)
            }

            override fun onSuccess(result: HttpResponse3<Any>?) {
                super.onSuccess(result)
                // The countdown starts only after a successful send.
                createCountdown(120)
            }

            override fun showErrorScene(scene: String?, info: Any?) {
                super.showErrorScene(scene, info)
                view.showErrorScene(scene, info, false)
            }
        })
    }

    /**
     * Builds one combined result from up to three calls. If login fails, its result is copied with
     * null data. If it succeeds, the code depends on member state. With hasMemberConfirm set and
     * personal details returned, the code is CODE_RESULT_NEED_CONFIRM_INFO and the pair carries
     * those details. With hasMemberConfirm false and perfectMemInfo true, the code is
     * CODE_RESULT_NEED_COMPLETE and the details are null. Every other case, including a failed
     * detail fetch, keeps the login code and the (user, null) pair.
     */
    override fun checkRegisterStatus(account: String?, pwd: String?) {
        submitTask(object : BaseProgressCallback<Any>() {
            override fun onBackground(): HttpResponse3<Any> {
                val loginResult = loginManager.login(account, pwd)
                if (loginResult.success()) {
                    val user = loginResult.data() as UserInfo2
                    val pair = Pair(user, null)
                    val state = loginManager.getMemberState()
                    if (state.success() && state.data() != null) {
                        val resultData = state.data() as MemberStateData
                        // Because of else-if, perfectMemInfo is ignored whenever hasMemberConfirm
                        // is true.
                        if (resultData.hasMemberConfirm) {
                            val usturesult = loginManager.getPersonalInfo(user.userId)
                            if (usturesult.success() && null != usturesult.data()) {
                                return Result.success(needConfirmInfoCode, Pair(user, usturesult.data() as UserDetailInfoEntity?))
                            }
                        } else if (resultData.perfectMemInfo) {
                            return Result.success(needCompleteCode, pair)
                        }
                    }
                    return Result.success(loginResult.code(), pair)
                } else {
                    return Result.copy(loginResult, null)
                }
            }

            override fun getMsgId(): Int {
                // Sets R.string.login_error as this task's message resource.
                return R.string.login_error
            }

            override fun onSuccess(result: HttpResponse3<Any>?) {
                super.onSuccess(result)

                if (result?.data() == null)
                    return

                val pair = result.data() as? Pair<*, *>
                // The key passed is always the confirm-info marker, and the real choice travels in
                // result.code(). The entity is null unless details were fetched.
                view.showConfirmInfo(needConfirmInfoCode, pair?.second as UserDetailInfoEntity?, result.code())

                pair?.run {
                    if (this.second as UserDetailInfoEntity? != null) {
                        // Only a non-null detail entity is stored on the UserManager, so an
                        // earlier value stays when none came back.
                        mUserManager.userDetail = this.second as UserDetailInfoEntity
                    }
                }
            }
        })
    }

    /**
     * No loading hooks are overridden, so this upload shows no progress UI. It sends the device
     * id, the session user id, the channel, the OS release and the screen size, and fills the
     * remaining fields with fixed literals.
     */
    override fun collectDeviceInfo(activity: Activity) {
        submitTask(object : BaseProgressCallback<BaseGatherData>() {
            override fun onBackground(): HttpResponse3<BaseGatherData> {
                return registerManager.uploadDeviceInfo("", DeviceId.getDeviceId(activity), "1", UserSession.getInstance().userId, AppInfo.getChannel(), "2", Build.VERSION.RELEASE, "",
                        DisplayUtils.getScreenSize(activity), "") as HttpResponse3<BaseGatherData>
            }

            override fun onSuccess(result: HttpResponse3<BaseGatherData>?) {
                super.onSuccess(result)
                if (null != result && null != result.data()) {
                    // The returned basicDataId becomes UserState.userToken only when a payload is
                    // present.
                    UserState.userToken = result.data().basicDataId
                }
            }
        })
    }

    /**
     * Replaces countdownTimer with a new timer. Ticks go to onCountdownTick and the end goes to
     * onCountdownFinished.
     */
    private fun createCountdown(time: Int) {
        countdownTimer = CountDownTimer2(time, object : CountDownTimer2.CountDownListener {
            override fun onTick(sec: Int) {
                view.onCountdownTick(sec)
            }

            override fun onFinish() {
                view.onCountdownFinished()
            }
        })
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops late ticks from reaching the view.
        countdownTimer?.cancel()
        super.onDestroy()
    }
}
