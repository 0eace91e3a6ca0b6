/*
 * Declares the view contracts for the postil list, detail and editing screens. It also provides a
 * shared no-op list view that can stand in when no real view is attached.
 */
package com.syverex.la.schoolwork.postil

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface PostilContract {


    /**
     * List screen callbacks. Besides the loading and error hooks it inherits, it can replace,
     * append or refresh whole lists of cached postils.
     */
    interface PostilListView2 : BaseContract, LoadingView2 {
        fun showEmpty()
        fun updateEntity(position: Int, entity: PostilViewCacheEntity)
        fun addEntity(entity: PostilViewCacheEntity)
        fun showLabel(uniqueId: String?)

        /**
         * 刷新批注列表
         */
        fun showEntityList(key: String?, list: List<PostilViewCacheEntity>)
    }

    /**
     * Holds one stateless instance for the whole process, so every caller of getEmptyView gets the
     * same object.
     */
    companion object EmptyViewProvider {


        /**
         * Every callback does nothing and getMvpConnector returns null, so presenter calls made
         * through it have no effect.
         */
        private val emptyView: PostilListView2 = object : PostilListView2 {
            override fun showEmpty() {}
            override fun updateEntity(position: Int, entity: PostilViewCacheEntity) {}
            override fun addEntity(entity: PostilViewCacheEntity) {}
            override fun showLabel(uniqueId: String?) {}
            override fun showEntityList(key: String?, list: List<PostilViewCacheEntity>) {}
            override fun clearAbove() {}
            override fun dismissLoading(isSuccess: Boolean) {}
            override fun getMvpConnector(): MvpConnector? {
                return  null
            }
            override fun setAboveAction(action: AboveAction<*>?) {}
            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {}
            override fun showLoading(msg: String?, isEmtpy: Boolean) {}
        }

        fun getEmptyView(): PostilListView2 {
            return emptyView
        }
    }


    /**
     * Detail view callbacks. setPosition and showRefresh let a caller point the view at an entry
     * and ask it to refresh.
     */
    interface PostilDetailView : BaseView {

        fun showContent()

        fun setPosition(position: Int)

        fun showEntity(entity: PostilViewCacheEntity)

        fun showRefresh()

    }

    /**
     * Callbacks for a component that edits an entry: onEntitySaved delivers the saved cache
     * entity, and onDismiss reports that the component closed.
     */
    interface EntityListener {

        fun onDismiss()

        fun onEntitySaved(cacheEntity: PostilViewCacheEntity)


    }

}
