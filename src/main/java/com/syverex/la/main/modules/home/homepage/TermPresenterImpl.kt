/*
 * Runs the term-selection screen: loadTerms fetches all terms through mainManager and keeps them
 * in the terms list, and selectTerm switches the current term. Switching first stores the chosen
 * id and name in fields. A tourist saves them locally at once; otherwise they are first sent to
 * the server. Both paths end by saving the term through AccountManager, posting the
 * KEY_MAIN_FRAGMENT_SET_TERM_SUCCESS event and finishing the activity. Listing reports on above
 * index -1 and switching on index 0.
 */
package com.syverex.la.main.modules.home.homepage

import android.app.Activity
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.main.modules.home.HomePageRepository
import com.syverex.la.main.modules.login.TourLoginPromptImpl as LoginBizHelper
import com.valvotro.opencourse.account.AccountManager
import com.valvotro.opencourse.entity.AllTermSubjectData
import com.valvotro.opencourse.entity.TermEntity
import java.util.ArrayList
import javax.inject.Inject
import org.simple.eventbus.EventBus

class TermPresenterImpl @Inject constructor(iView: TermContract.TermView) : BasePresenter2<TermContract.TermView>(iView), TermContract.TermPresenter {

    @Inject lateinit var mainManager: HomePageRepository

    /**
     * getTerms returns this list as it is and it is passed to notifyTermChange, so the view holds
     * the same list that onSuccess clears and refills.
     */
    private var terms = ArrayList<TermEntity>()

    private var termId: Int = 0

    private var termName: String = ""

    protected fun provideView(): TermContract.TermView {
        return TermContract.EmptyTermContract.getView()
    }

    override fun getEmptyView(): EmptyView {
        return provideView()
    }

    override fun getTerms(): ArrayList<TermEntity> {
        return terms
    }

    override fun loadTerms() {
        submitTask(object : BaseProgressCallback<AllTermSubjectData>() {
            override fun onBackground(): HttpResponse3<AllTermSubjectData> {
                return this@TermPresenterImpl.mainManager.getTerms()
            }

            // The action is registered through the unindexed setAboveAction, while loading is
            // shown on above index -1 with isEmpty true.
            override fun onBeforeCall(action: AboveAction<AllTermSubjectData>?) {
                super.onBeforeCall(action)
                (this@TermPresenterImpl.getView() as TermContract.TermView).setAboveAction(action)
                (this@TermPresenterImpl.getView() as TermContract.TermView).showLoading(-1, "", true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                (this@TermPresenterImpl.getView() as TermContract.TermView).showErrorScene(-1, scene, data, true)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                (this@TermPresenterImpl.getView() as TermContract.TermView).dismissLoading(-1, true)
            }

            override fun onSuccess(result: HttpResponse3<AllTermSubjectData>?) {
                super.onSuccess(result)
                if (result != null) {
                    // The list is cleared before refilling, so a reload replaces rather than
                    // appends. With an empty termList, the view gets the no_data error scene and
                    // is still notified with the empty list.
                    this@TermPresenterImpl.terms.clear()
                    if (result.data().termList.size > 0) {
                        this@TermPresenterImpl.terms.addAll(result.data().termList)
                    } else {//如果为0 显示无数据页面
                        (this@TermPresenterImpl.getView() as TermContract.TermView).showErrorScene(-1, "no_data", "", true)
                    }

                    (this@TermPresenterImpl.getView() as TermContract.TermView).notifyTermChange(this@TermPresenterImpl.terms)
                }
            }

        })
    }

    override fun selectTerm(activity: Activity, termentity: TermEntity) {
        // The fields are set before switchTerm because both branches, including the background
        // task and onSuccess, read termId and termName when they run.
        this@TermPresenterImpl.termId = termentity.termId
        this@TermPresenterImpl.termName = termentity.termName
        switchTerm(activity)

    }

    private fun switchTerm(activity: Activity) {

        val isTouristMode: Boolean = LoginBizHelper.isTouristMode()

        // Tourist mode makes no request and writes the term to both the tourist and the regular
        // settings.
        if (isTouristMode) {
            AccountManager.setTourTermId(activity, termId)
            AccountManager.setTourTermName(activity, termName)
            AccountManager.setTermId(activity, termId)
            AccountManager.setTermName(activity, termName)
            // The payload is 0 and the tag selects the subscribers. The same post is made after a
            // server switch.
            EventBus.getDefault().post(0, "KEY_MAIN_FRAGMENT_SET_TERM_SUCCESS")
            activity.finish()
        } else {
            // Errors are reported on above index 0 with isEmpty false, so a failed switch is not
            // treated as an empty screen.
            val work = object : BaseProgressCallback<String>() {
                override fun onBackground(): HttpResponse3<String> {
                    return mainManager.setTerm(termId)
                }

                override fun onBeforeCall(action: AboveAction<String>?) {
                    super.onBeforeCall(action)
                    (this@TermPresenterImpl.getView() as TermContract.TermView).showLoading(0, "", true)
                }

                override fun showErrorScene(scene: String?, data: Any?) {
                    super.showErrorScene(scene, data)

                    (this@TermPresenterImpl.getView() as TermContract.TermView).showErrorScene(0, scene, data, false)
                }

                override fun onAfterCall() {
                    super.onAfterCall()
                    (this@TermPresenterImpl.getView() as TermContract.TermView).dismissLoading(0, true)
                }


                override fun onSuccess(result: HttpResponse3<String>?) {
                    super.onSuccess(result)

                    // A null result skips the toast, the save, the event and finish, so the
                    // activity stays open.
                    if (result != null) {
                        // The toast names the term that was switched to.
                        ToastUtil.show(activity, "已经成功切换到$termName")
                        AccountManager.setTermId(activity, termId)
                        AccountManager.setTermName(activity, termName)
                        EventBus.getDefault().post(0, "KEY_MAIN_FRAGMENT_SET_TERM_SUCCESS")
                        activity.finish()
                    }
                }

            }

            submitTask(work)
        }
    }
}
