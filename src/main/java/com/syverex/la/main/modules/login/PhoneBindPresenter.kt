/*
 * Binds a QQ account to a phone number in steps that must come in order. requestVerifyCode sends a
 * code, remembers the number on success and creates a countdown. prepareQqListener builds the
 * listener that turns the QQ profile into a binding request. startQqLogin checks the form and asks
 * the QQ SDK for the profile, and onActivityResult hands the SDK's result to that same listener.
 * The phoneNumber field links the code step to the binding step, while the listener and Tencent
 * instance persist between calls.
 */
package com.syverex.la.main.modules.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.syverex.la.framework.helper.AppInfo
import com.syverex.la.framework.helper.UserSession
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.constants.UserState
import com.syverex.la.framework.model.bean.BaseGatherData
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.http.HttpResponse3 as IResult
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.util.countdown.CountDownTimer2
import com.syverex.la.kernal.util.device.DeviceId
import com.syverex.la.kernal.util.device.DisplayUtils
import com.syverex.la.kernal.util.network.NetworkUtil
import com.syverex.la.main.modules.register.RegisterManager
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.TencentLoginData
import com.valvotro.opencourse.utils.Utils
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class PhoneBindPresenter @Inject constructor(iView: BindPhoneContract.View2) : BasePresenter2<BindPhoneContract.View2>(iView), BindPhoneContract.Presenter {


    @Inject lateinit var loginManager: LoginManager
    @Inject lateinit var registerManager: RegisterManager

    /**
     * Replaced on each successful code request; onDestroy cancels whichever timer is held last.
     */
    private var countDownTimer: CountDownTimer2? = null
    /**
     * Created lazily on the first startQqLogin and reused afterwards.
     */
    private var tencent: Tencent? = null
    /**
     * Set by prepareQqListener; until then it is null, and both startQqLogin and onActivityResult
     * pass null to the SDK.
     */
    private var qqListener: IUiListener? = null

    /**
     * The number the last code was successfully sent to. It stays empty until then, which skips
     * the mismatch check in onComplete.
     */
    private var phoneNumber: String? = ""

    override fun getEmptyView(): BindPhoneContract.View2 {
        return BindPhoneContract.emptyView
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes the QQ SDK's result for this request to qqListener before the base handling runs.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)

        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroy() {
        // Cancels the most recent countdown, if one was created, before the base teardown.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDestroy()
    }



    override fun prepareQqListener(openId: String?, schoolId: String?, grade: Int) {
        qqListener = object :IUiListener {
            // A cancelled or failed QQ request leaves the view unchanged, because onCancel and
            // onError do nothing.
            override fun onCancel() {

            }

            override fun onComplete(o: Any) {

                try {
                    // JSONObject.getString throws JSONException for a missing key. The catch below
                    // logs it and shows a toast, and no binding is submitted.
                    val jsonObject = JSONObject(o.toString())
                    val nickName = jsonObject.getString("nickname")
                    val gender = jsonObject.getString("gender")
                    val figureUrl = jsonObject.getString("figureurl_qq_1")

                    // Only a female gender maps to "F"; anything else is sent as "M"
                    var jsonGender = "M"
                    when (gender) {
                        "女" -> jsonGender = "F"
                    }
                    // The number entered must be the one the verification code was sent to
                    if (!phoneNumber.isNullOrEmpty() && phoneNumber != view.getPhoneNumber()) {
                        // Example: a code went to number A and the field now holds B. This branch
                        // shows the mismatch, resets the form and submits nothing.
                        ToastUtil.show("请输入获取验证码的手机号")
                        view.showPhoneMismatch()
                        view.resetForm()
                        return
                    }
                    // Phone, code and password are read from the view at this moment, not at the
                    // time startQqLogin ran.
                    submitQqBinding(openId, view.getPhoneNumber(), view.getVerifyCode(), nickName, jsonGender, figureUrl, schoolId, grade, view.getPassword())
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtil.show("获取QQ用户信息失败")
                }


            }

            override fun onError(error: UiError) {

            }

        }
    }

    /**
     * Sends the open id, school and grade given to prepareQqListener together with the QQ
     * nickname, mapped gender and avatar URL.
     */
    private fun submitQqBinding(openId: String?, phone: String?, verifyCode: String?, nickname: String, gender: String,
                                avatar: String, schoolId: String?, schoolGrade: Int, pwd: String?) {
        submitTask(object : BaseProgressCallback<TencentLoginData>() {
            override fun onBackground(): IResult<TencentLoginData> {
                return bindAccount()
            }

            override fun onBeforeCall(aboveAction: AboveAction<TencentLoginData>?) {
                super.onBeforeCall(aboveAction)
                view.showLoading("", true)
            }

            override fun onFinishCall(result: IResult<TencentLoginData>) {
                super.onFinishCall(result)
                // Resets the form once the bind request returns, then dismisses loading with the
                // success flag.
                view.resetForm()
                view.dismissLoading(result.success())
            }

            private fun bindAccount(): IResult<TencentLoginData> {
                return loginManager.bindThirdPartyAccount(openId, phone, verifyCode,
                        nickname, gender, avatar, schoolId, schoolGrade, pwd)
            }

            override fun onSuccess(result: IResult<TencentLoginData>?) {
                super.onSuccess(result)
                // data() may be null, in which case the view receives null.
                view.onLoginSuccess(result?.data())
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene, data, false)
            }

        })


    }

    /**
     * Uploads the same device details as AccountLoginPresenter.loginWithTencent and stores
     * basicDataId as UserState.userToken.
     */
    override fun loadGatherData(mContext: Activity) {
        submitTask(object : BaseProgressCallback<BaseGatherData>() {
            override fun onBackground(): IResult<BaseGatherData> {
                return requestGatherData()
            }

            private fun requestGatherData(): IResult<BaseGatherData> {
                return registerManager.uploadDeviceInfo("",
                        DeviceId.getDeviceId(mContext as Context),
                        "1",
                        UserSession.getInstance().userId,
                        AppInfo.getChannel(),
                        "2",
                        Build.VERSION.RELEASE,
                        "",
                        DisplayUtils.getScreenSize(mContext),
                        "") as IResult<BaseGatherData>
            }

            override fun onSuccess(result: IResult<BaseGatherData>?) {
                super.onSuccess(result)
                // Without data, the existing token is kept.
                if (result != null && result.data() != null)
                    UserState.userToken = (result.data() as BaseGatherData).basicDataId

            }
        })
    }

    override fun startQqLogin(mContext: Context) {
        // Checks stop at the first failure: empty code, then no network, empty password, length,
        // and the password rule. Example: a null password becomes "" and fails the empty check.
        // "abc12" has 5 characters and fails the length check. Passwords of 6 to 16 characters go
        // on to Utils.isPwdValid.
        if (TextUtils.isEmpty(view.getVerifyCode())) {
            ToastUtil.show(R.string.str_tip_verify_code_empty)
            view.showVerifyCodeEmpty()
            return
        }
        if (!NetworkUtil.isConnected(AppContext.getContext())) {
            ToastUtil.show(R.string.str_tip_net_unconnected)
            return
        }
        var pwd = view.getPassword()
        pwd = pwd ?: ""
        if (pwd.isEmpty()) {
            ToastUtil.show(R.string.str_tip_pwd_empty)
            view.showPasswordInvalid()
            return
        }
        if (pwd.length < 6 || pwd.length > 16) {
            ToastUtil.show(R.string.str_tip_pwd_length_err)
            view.showPasswordInvalid()
            return
        }
        if (!Utils.isPwdValid(pwd)) {
            ToastUtil.show(R.string.str_pwd_inavilad)
            view.showPasswordInvalid()
            return
        }
        view.resetForm()

        // Built with the application context and reused on later calls.
        tencent = tencent ?: Tencent.createInstance("YOUR_QQ_APP_ID", mContext.applicationContext)
        // Requests the QQ profile with the current token; the answer arrives in
        // qqListener.onComplete, which performs the binding.
        val userInfo = UserInfo(mContext, tencent?.qqToken)
        userInfo.getUserInfo(qqListener)
    }

    override fun requestVerifyCode(phoneNumber: String?) {
        // With no connection, no request is made and no countdown starts.
        if (!NetworkUtil.isConnected(AppContext.getContext())) {
            ToastUtil.show(R.string.str_tip_net_unconnected)
            return
        }
        submitTask(object : BaseProgressCallback<Any>() {
            override fun onBackground(): IResult<Any> {
                return requestCode()
            }

            private fun requestCode(): IResult<Any> {
                return loginManager.sendBindPhoneCode(phoneNumber)
            }

            override fun onBeforeCall(aboveAction: AboveAction<Any>?) {
                super.onBeforeCall(aboveAction)
                view.showLoading("", true)
            }

            override fun onFinishCall(result: IResult<Any>) {
                super.onFinishCall(result)
                view.dismissLoading(result.success())
            }

            override fun onSuccess(result: IResult<Any>?) {
                super.onSuccess(result)
                view.showCodeSentTo(phoneNumber)
                // A new 120-count timer is created on every successful send, replacing the
                // reference to any earlier one.
                createCountdownTimer(120)
                // Stored only on success, so a failed send leaves the previous value for the
                // mismatch check.
                this@PhoneBindPresenter.phoneNumber = phoneNumber
            }

            override fun onFailure(result: IResult<Any>?) {
                super.onFailure(result)
                // Only error data "101" maps to showPhoneNotBound; other failures get just the
                // base handling.
                if ("101" == result?.errorData()) {
                    view.showPhoneNotBound()
                }
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene, data, false)
            }
        })
    }

    private fun createCountdownTimer(countTime: Int) {
        // The timer is only constructed here. Each tick forwards the remaining count to
        // view.updateCountdown, and onFinish calls view.onCountdownFinished.
        countDownTimer = CountDownTimer2(countTime, object : CountDownTimer2.CountDownListener {
            override fun onTick(remainingCounts: Int) {
                view.updateCountdown(remainingCounts)
            }

            override fun onFinish() {
                view.onCountdownFinished()
            }
        })
    }

}
