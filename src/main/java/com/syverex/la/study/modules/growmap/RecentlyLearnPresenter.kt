/*
 * Presenter for the recently learned list: each call to loadRecentlyLearn submits one task that
 * fetches the list and hands it to the view. The callback registers the action and shows loading,
 * dismisses loading afterwards, and routes errors to showErrorScene. These view methods take no
 * index, unlike the play-record view. firstLoad is shared across calls and marks whether any
 * non-empty list has arrived yet.
 */
package com.syverex.la.study.modules.growmap

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import javax.inject.Inject

class RecentlyLearnPresenter @Inject constructor(iView: RecentlyLearnContract.RecentlyLearnView) : BasePresenter2<RecentlyLearnContract.RecentlyLearnView>(iView), RecentlyLearnContract.RecentlyLearnPresenter {

    /**
     * Set by field injection, so it must be assigned before the background step calls
     * fetchRecentlyLearn.
     */
    @Inject
    lateinit var manager: GrowmapRepository

    /**
     * Starts true and is only set false after a non-empty result. A null or empty result leaves it
     * true, so the next load is still treated as first-time.
     */
    var firstLoad = true

    override fun getEmptyView(): EmptyView {
        return createEmptyView()
    }

    /**
     * Returns the contract's NO_OP_VIEW unless a subclass overrides this.
     */
    protected open fun createEmptyView() : RecentlyLearnContract.RecentlyLearnView {
        return RecentlyLearnContract.NO_OP_VIEW
    }

    override fun loadRecentlyLearn() {
        submitTask(object : BaseProgressCallback<ArrayList<RecentlyLearnInfo>>() {
            override fun onBackground(): HttpResponse3<ArrayList<RecentlyLearnInfo>> {
                return manager.fetchRecentlyLearn()
            }

            override fun onBeforeCall(action: AboveAction<ArrayList<RecentlyLearnInfo>>?) {
                super.onBeforeCall(action)
                (view as RecentlyLearnContract.RecentlyLearnView).setAboveAction(action)
                (view as RecentlyLearnContract.RecentlyLearnView).showLoading("", firstLoad)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                (view as RecentlyLearnContract.RecentlyLearnView).dismissLoading(true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                (view as RecentlyLearnContract.RecentlyLearnView).showErrorScene(scene, data, firstLoad)
            }

            override fun onSuccess(httpResponse3: HttpResponse3<ArrayList<RecentlyLearnInfo>>?) {
                super.onSuccess(httpResponse3)
                val list = httpResponse3?.data()
                // A null list and an empty list both show the "no_data" scene with the current
                // firstLoad value.
                if (list != null && list.isNotEmpty()) {
                    firstLoad = false;
                    (view as RecentlyLearnContract.RecentlyLearnView).showRecentlyLearn(list)
                } else {
                    (view as RecentlyLearnContract.RecentlyLearnView).showErrorScene("no_data", null, firstLoad)
                }
            }

            // Also receives the raw result and passes its success() flag to showEmpty, separately
            // from the onSuccess branch.
            override fun onFinishCall(result: HttpResponse3<ArrayList<RecentlyLearnInfo>>) {
                super.onFinishCall(result)
                (view as RecentlyLearnContract.RecentlyLearnView).showEmpty(result.success())
            }
        })
    }

}
