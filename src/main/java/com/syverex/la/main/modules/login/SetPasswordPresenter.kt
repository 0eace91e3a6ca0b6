/*
 * Sends a new password for one account and reports the outcome to the set-password screen.
 * submitPassword queues a BaseProgressCallback whose background step calls
 * LoginManager.updatePassword. A loading view opens before the call, and each finished call
 * reports onSubmitFinished and then closes the loading view. Success additionally reports
 * onSubmitSuccess, and errors are forwarded to the view with isEmpty set to false.
 */
package com.syverex.la.main.modules.login

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.task.pool.AboveAction
import javax.inject.Inject

class SetPasswordPresenter @Inject constructor(view: SetPasswordContract.View2) :
    BasePresenter2<SetPasswordContract.View2>(view), SetPasswordContract.Presenter {

    @Inject
    lateinit var loginManager: LoginManager

    override fun getEmptyView(): SetPasswordContract.View2 {
        return SetPasswordContract.getEmptyView()
    }

    /**
     * Both values are passed unchanged to updatePassword, and any checks on them happen there.
     */
    override fun submitPassword(password: String?, accountId: String?) {
        submitTask(object : BaseProgressCallback<Any>() {
            override fun onBackground(): HttpResponse3<Any> {
                return loginManager.updatePassword(password, accountId)
            }

            override fun onBeforeCall(action: AboveAction<Any>?) {
                super.onBeforeCall(action)
                view.showLoading("", true)
            }

            override fun onFinishCall(result: HttpResponse3<Any>) {
                super.onFinishCall(result)
                // onSubmitFinished comes before dismissLoading, on success and failure alike.
                view.onSubmitFinished()
                view.dismissLoading(result.success())
            }

            override fun onSuccess(result: HttpResponse3<Any>?) {
                super.onSuccess(result)
                view.onSubmitSuccess()
            }

            override fun showErrorScene(scene: String?, info: Any?) {
                super.showErrorScene(scene, info)
                // The false flag tells the view this error is not an empty-data case.
                view.showErrorScene(scene, info, false)
            }
        })
    }

}
