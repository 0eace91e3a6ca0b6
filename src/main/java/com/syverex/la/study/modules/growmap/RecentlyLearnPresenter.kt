package com.syverex.la.study.modules.growmap

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import javax.inject.Inject

class RecentlyLearnPresenter @Inject constructor(iView: RecentlyLearnActivityContract.RecentlyLearnView) : BasePresenter2(iView), RecentlyLearnActivityContract.RecentlyLearnPresenter {

    @Inject
    lateinit var manager: GrowmapRepository

    var firstLoad = true

    override fun getEmptyView(): EmptyView {
        return createEmptyView() as EmptyView
    }

    protected open fun createEmptyView() : RecentlyLearnActivityContract.RecentlyLearnView {
        return RecentlyLearnActivityContract.emptyView
    }

    override fun loadRecentlyLearn() {
        submitTask(object : BaseProgressCallback() {
            override fun onBackground(): HttpResponse3<ArrayList<RecentlyLearnInfo>> {
                return manager.fetchRecentlyLearn()
            }

            override fun onBeforeCall(action: AboveAction<*>?) {
                super.onBeforeCall(action)
                (view as RecentlyLearnActivityContract.RecentlyLearnView).setAboveAction(action)
                (view as RecentlyLearnActivityContract.RecentlyLearnView).showLoading("", firstLoad)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                (view as RecentlyLearnActivityContract.RecentlyLearnView).dismissLoading(true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                (view as RecentlyLearnActivityContract.RecentlyLearnView).showErrorScene(scene, data, firstLoad)
            }

            override fun onSuccess(httpResponse3: HttpResponse3<*>?) {
                super.onSuccess(httpResponse3)
                val list = httpResponse3?.data() as ArrayList<RecentlyLearnInfo>?
                if (list != null && list.isNotEmpty()) {
                    firstLoad = false;
                    (view as RecentlyLearnActivityContract.RecentlyLearnView).showRecentlyLearn(list)
                } else {
                    (view as RecentlyLearnActivityContract.RecentlyLearnView).showErrorScene("no_data", null, firstLoad)
                }
            }

            override fun onFinishCall(result: HttpResponse3<*>) {
                super.onFinishCall(result)
                (view as RecentlyLearnActivityContract.RecentlyLearnView).showEmpty(result.success())
            }
        })
    }

}
