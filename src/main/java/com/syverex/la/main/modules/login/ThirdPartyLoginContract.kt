/*
 * Declares the third-party login MVP contract. The view is told when login starts and receives the
 * Tencent login data, which may be null. The presenter either starts a Tencent login from an
 * Activity or logs in with an open id, a token and a type, all of them nullable. The companion's
 * view ignores every call.
 */
package com.syverex.la.main.modules.login

import android.app.Activity
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.TencentLoginData

interface ThirdPartyLoginContract {

    /**
     * onTencentLoginResult takes a nullable entity, so implementers must handle a missing result.
     */
    interface ThirdPartyLoginView : BaseContract, LoadingView2 {
        fun onLoginStart()
        fun onTencentLoginResult(loginEntity: TencentLoginData?)
    }

    /**
     * loginWithTencent needs an Activity, while loginWithOpenId takes only nullable strings.
     */
    interface ThirdPartyLoginPresenter : BaseView {
        fun loginWithTencent(activity: Activity)
        fun loginWithOpenId(openId: String?, token: String?, type: String?)
    }

    companion object {
        /**
         * Every method has an empty body and getMvpConnector returns null, the same pattern as the
         * other default views in this package.
         */
        val defaultView: ThirdPartyLoginView = object : ThirdPartyLoginContract.ThirdPartyLoginView {
            override fun onLoginStart() {}
            override fun onTencentLoginResult(loginEntity: TencentLoginData?) {}
            override fun clearAbove() {}
            override fun dismissLoading(isSuccess: Boolean) {}
            override fun getMvpConnector(): MvpConnector? = null
            override fun setAboveAction(aboveAction: AboveAction<*>?) {}
            override fun showErrorScene(scene: String?, data: Any?, isClosed: Boolean) {}
            override fun showLoading(scene: String?, isClosed: Boolean) {}
        }
    }
}
