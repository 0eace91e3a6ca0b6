/*
 * Declares the contract between the single-postil detail screen and its presenter. It also
 * provides a shared no-op view, which PostilShowPresenter returns as its empty view.
 */
package com.syverex.la.schoolwork.postil

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface PostilDetailContract {

    /**
     * The view side. It can show a loaded cache entity or switch back to its content, and it
     * inherits the loading and error-scene hooks.
     */
    interface PostilDetailViewContract : BaseContract, LoadingView2 {

        fun showContent()

        fun showEntity(cacheEntity: PostilViewCacheEntity)
    }

    /**
     * The presenter side. onReload is invoked to reload the detail screen.
     */
    interface PostilDetailPresenter : BaseView {

        fun onReload()

    }

    companion object EmptyDetailViewProvider {


        /**
         * A single stateless instance whose methods all do nothing and whose connector is null, so
         * calls made after the real view is gone are simply dropped.
         */
        private val emptyView: PostilDetailViewContract = object : PostilDetailViewContract {
            override fun showContent() {}
            override fun showEntity(result: PostilViewCacheEntity) {}
            override fun clearAbove() {}
            override fun dismissLoading(isSuccess: Boolean) {}
            override fun getMvpConnector(): MvpConnector? {
                return null
            }
            override fun setAboveAction(action: AboveAction<*>?) {}
            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {}
            override fun showLoading(msg: String?, isEmtpy: Boolean) {}
        }

        fun getEmptyView(): PostilDetailViewContract {
            return emptyView
        }


    }
}
