/*
 * Loads and shows a single postil on the detail screen. onViewCreate reads the label id and a
 * cached entity from the intent extras. If the cached entity already holds content it is shown at
 * once; otherwise loadPostil queries it through PostilBizManager on a background task. The result
 * is wrapped in a new cache entity and passed to the view.
 */
package com.syverex.la.schoolwork.postil

import android.os.Bundle
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.schoolwork.postil.PostilDetailContract.PostilDetailPresenter
import com.syverex.la.schoolwork.postil.PostilDetailContract.PostilDetailViewContract
import javax.inject.Inject

class PostilShowPresenter @Inject constructor(view: PostilDetailViewContract) : BasePresenter2<PostilDetailViewContract>(view), PostilDetailPresenter {

    @Inject
    lateinit var mBizManager: PostilBizManager

    /**
     * Read once from the intent in onViewCreate; it is the key sent to the server by loadPostil.
     */
    var labelId: String? = null
        private set

    /**
     * Entity passed in through the intent. After a successful load its content is overwritten with
     * the fetched data.
     */
    var cacheEntity: PostilViewCacheEntity? = null
        private set

    /**
     * Falls back to the shared no-op detail view, so view calls do nothing once the real view is
     * gone.
     */
    override fun getEmptyView(): EmptyView? {
        return createEmptyView()
    }

    override fun onViewCreate(savedInstanceState: Bundle?, intentParams: Bundle?) {
        super.onViewCreate(savedInstanceState, intentParams)
        labelId = intentParams?.getString("tag_cache_entity_label_id")
        cacheEntity = intentParams?.getSerializable("tag_cache_entity") as? PostilViewCacheEntity
        // When the intent already carried content, the network request is skipped entirely.
        cacheEntity?.let {
            if (it.entity != null) {
                view.showEntity(it)
                return
            }
        }
        loadPostil()
    }

    /**
     * Can also be called again later to refetch; each call uses the current labelId, even if it is
     * null.
     */
    fun loadPostil() {
        submitTask(
                object : BaseProgressCallback<PostilViewEntity>() {

                    override fun onBackground(): HttpResponse3<PostilViewEntity> {
                        return mBizManager.queryPostil(labelId)
                    }

                    override fun onBeforeCall(action: AboveAction<PostilViewEntity>?) {
                        view.setAboveAction(action)
                        // Registers the action with the view before showing the loading state, so
                        // the view can act on the running request.
                        view.showLoading("", isEmpty)
                    }

                    override fun onFinishCall(response: HttpResponse3<PostilViewEntity>) {
                        view.dismissLoading(isEmpty)
                    }

                    override fun onSuccess(response: HttpResponse3<PostilViewEntity>?) {
                        super.onSuccess(response)
                        val data = response?.data()
                        // A successful response with no body is shown as the "no_data" error scene
                        // rather than as an empty entity.
                        if (data == null) {
                            view.showErrorScene("no_data", this, isEmpty)
                            return
                        }
                        val entity = PostilViewCacheEntity()
                        entity.entity = data

                        /**
                         * 补全homeworkId
                         */
                        cacheEntity?.entity = entity.entity
                        // The homework id is not in the response, so it is copied from the intent
                        // entity. It stays null if no entity was passed.
                        entity.homeworkId = cacheEntity?.homeworkId

                        entity.labelId = labelId
                        view.showEntity(entity)
                    }

                    override fun showErrorScene(scene: String?, data: Any?) {
                        view.showErrorScene(scene, data, isEmpty)
                    }
                }
        )

    }

    /**
     * Only switches the view back to its content and does not refetch; calling loadPostil is what
     * queries again.
     */
    override fun onReload() {
        view.showContent()
    }

    protected fun createEmptyView(): PostilDetailViewContract {
        return PostilDetailContract.EmptyDetailViewProvider.getEmptyView()
    }
}
