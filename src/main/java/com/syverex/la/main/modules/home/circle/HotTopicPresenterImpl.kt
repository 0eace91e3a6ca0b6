/*
 * Loads hot topics and banners through HomePageRepository.hotTopicConfig and pushes them to a
 * HotTopicView. It keeps the last lists so that a cached reload can replay them without a request.
 * requestTopics wires a RepositoryCallback whose hooks drive loading, errors and pull-down
 * completion, and applyTopicEntity copies each successful result into topicList and bannerList.
 * recordTopicPv sends a page-view record for one topic as a TaskFacade task, separate from list
 * loading.
 */
package com.syverex.la.main.modules.home.circle

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.repository.RepositoryCallback
import com.syverex.la.framework.helper.UserSession as UserHelper
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.TaskFacade
import com.syverex.la.kernal.repository.Repository
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.main.modules.home.HomePageRepository
import com.syverex.la.main.modules.home.fetchHotTopics
import com.valvotro.opencourse.entity.HotTopicEntity
import javax.inject.Inject

class HotTopicPresenterImpl @Inject constructor(iView: HotTopicContract.HotTopicView) : BasePresenter2<HotTopicContract.HotTopicView>(iView), HotTopicContract.HotTopicPresenter {

    var firstLoad = true

    @Inject
    lateinit var mainManager: HomePageRepository
    private val topicList = ArrayList<HotTopicEntity.TopicListBean>()
    private val bannerList = ArrayList<HotTopicEntity.BannerListBean>()


    override fun getEmptyView(): HotTopicContract.HotTopicView {
        return createEmptyView()
    }

    override fun recordTopicPv(source: String, id: String) {
        val callback = object : BaseProgressCallback<String>() {
            // The response of setPvUv is returned from onBackground, and nothing in this callback
            // reads it afterwards.
            override fun onBackground(): Any? {
                return pushPv()
            }

            fun pushPv(): HttpResponse3<String>? {
                return mainManager.setPvUv(UserHelper.getInstance().userId, source, id+"", "app")
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
            }

            override fun onException(t: Throwable?) {
                super.onException(t)
            }
        }
        // The same callback object fills both callback parameters of the request.
        TaskFacade.request("pushHotTopicPvUv", "dg", callback, callback)
    }


    /**
     * Replays stored data only when cached is true and topicList has entries; an empty banner list
     * alone does not force a request.
     */
    override fun loadTopics(refresh: Boolean, cached: Boolean) {
        if (cached && !topicList.isEmpty()) {
            view.notifyTopic(topicList)
            view.notifyBanner(bannerList)
            return
        }

        requestTopics(refresh)
    }


    private fun requestTopics(refresh: Boolean) {
        val callback = object : RepositoryCallback<HotTopicEntity>() {
            override fun onBeforeCall(aboveAction: AboveAction<HotTopicEntity>?) {
                super.onBeforeCall(aboveAction)
                view.setAboveAction(aboveAction)
                view.showLoading("", firstLoad)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                view.dismissLoading(true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene, data, firstLoad)
            }

            override fun onSuccess2(entity: HotTopicEntity?, type: Repository.ResultType?) {
                view.onPullDownRefreshComplete(true)
                // firstLoad turns false only on a non-null entity, so a null first result keeps
                // first-load handling for the next attempt.
                if (entity != null) {
                    firstLoad = false
                }
                // Disk and memory results are shown at once. When refresh was requested, a second
                // request follows with refresh false, which goes through fetch instead of
                // fetchRemote. finalSource results are only applied. Other result types change
                // nothing beyond the refresh-complete call and the firstLoad update above.
                when (type) {
                    Repository.ResultType.disk, Repository.ResultType.memory -> {
                        if (entity != null) {
                            applyTopicEntity(entity)
                        }
                        if (refresh) {
                            requestTopics(false)
                        }
                    }

                    Repository.ResultType.finalSource -> if (entity != null) {
                        applyTopicEntity(entity)
                    }
                    else -> {
                    }
                }
            }

            override fun onError(e: Exception?) {
                super.onError(e)
                view.onPullDownRefreshComplete(false)
            }
        }

        if (refresh) {
            HomePageRepository.hotTopicConfig.fetchHotTopics("app").fetchRemote(callback)
        } else {
            HomePageRepository.hotTopicConfig.fetchHotTopics("app").fetch(callback)
        }
    }


    /**
     * Clears each list before copying, so an entity with empty topic or banner lists empties what
     * the view shows; both lists are notified on every call.
     */
    private fun applyTopicEntity(entity: HotTopicEntity) {
        topicList.clear()
        if (!entity.topicList.isEmpty()) {
            topicList.addAll(entity.topicList)
        }

        view.notifyTopic(topicList)


        bannerList.clear()
        if (!entity.bannerList.isEmpty()) {
            bannerList.addAll(entity.bannerList)
        }

        view.notifyBanner(bannerList)


    }

    protected fun createEmptyView(): HotTopicContract.HotTopicView {
        return HotTopicContract.holder.getEmptyView()
    }

}
