/*
 * Drives a login screen through background tasks. loginWithOpenId sends the open id, login name
 * and password to LoginManager and reports the returned login data to the view. loginWithTencent
 * uploads device details through RegisterManager and stores the returned basic data id as the user
 * token. Each request is an anonymous BaseProgressCallback handed to submitTask: its onBackground
 * makes the network call and its other hooks update the view. Both managers are field-injected, so
 * they must be set before either method is called.
 */
package com.syverex.la.main.modules.login

import android.app.Activity
import android.content.Context
import android.os.Build
import com.syverex.la.framework.helper.AppInfo
import com.syverex.la.framework.helper.UserSession
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.constants.UserState
import com.syverex.la.framework.model.bean.BaseGatherData
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3 as IResult
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.kernal.util.device.DeviceId
import com.syverex.la.kernal.util.device.DisplayUtils
import com.syverex.la.main.modules.login.ThirdPartyLoginContract.ThirdPartyLoginPresenter
import com.syverex.la.main.modules.login.ThirdPartyLoginContract.ThirdPartyLoginView
import com.syverex.la.main.modules.register.RegisterManager
import com.valvotro.opencourse.entity.TencentLoginData
import javax.inject.Inject

class AccountLoginPresenter @Inject constructor(iView: ThirdPartyLoginView) : BasePresenter2<ThirdPartyLoginView>(iView), ThirdPartyLoginPresenter {

    /**
     * Field-injected lateinit; if a task's onBackground reads it before injection, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var loginManager: LoginManager
    @Inject lateinit var registerManager: RegisterManager

    /**
     * Supplies the shared no-op view defined in ThirdPartyLoginContract to BasePresenter2.
     */
    override fun getEmptyView(): ThirdPartyLoginView {
        return ThirdPartyLoginContract.defaultView
    }

    override fun loginWithOpenId(openId: String?, loginName: String?, password: String?) {
        submitTask(object : BaseProgressCallback<TencentLoginData>() {
            override fun onBackground(): IResult<TencentLoginData> {
                return requestLogin()
            }

            override fun onBeforeCall(aboveAction: AboveAction<TencentLoginData>?) {
                super.onBeforeCall(aboveAction)
                // Shows the loading indicator before the background request starts; onFinishCall
                // dismisses it.
                view.showLoading("", true)
            }

            override fun onFinishCall(result: IResult<TencentLoginData>) {
                super.onFinishCall(result)
                // onLoginStart is signalled only after the request has returned, just before
                // loading is dismissed with the result's success flag.
                view.onLoginStart()
                view.dismissLoading(result.success())
            }

            private fun requestLogin(): IResult<TencentLoginData> {
                return loginManager.loginWithThirdParty(openId, loginName, password)
            }

            override fun onSuccess(result: IResult<TencentLoginData>?) {
                super.onSuccess(result)
                // data() may be null, in which case the view receives null.
                view.onTencentLoginResult(result?.data())
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                // After the base handling, the scene and its data go to the view with isEmpty set
                // to false.
                view.showErrorScene(scene, data, false)
            }

        })
    }

    /**
     * Makes no Tencent call itself: it uploads device and session details and keeps the returned
     * basic data id as the user token.
     */
    override fun loginWithTencent(mContext: Activity) {
        submitTask(object : BaseProgressCallback<BaseGatherData>() {
            override fun onBackground(): IResult<BaseGatherData> {
                return requestGatherData()
            }

            private fun requestGatherData(): IResult<BaseGatherData> {
                // The arguments mix the device id, the session user id, the channel, the OS
                // release and the screen size with fixed literals. The result is cast unchecked to
                // IResult<BaseGatherData>.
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
                // The token is overwritten only when the response carries data; otherwise the
                // previous UserState.userToken stays.
                if (result != null && result.data() != null) {
                    UserState.userToken = (result.data() as BaseGatherData).basicDataId
                }
            }
        })
    }
}
