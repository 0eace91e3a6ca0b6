/*
 * Defines the view and presenter interfaces for a paged live list, plus a shared view that does
 * nothing. ListView2 combines the base contract, the loading calls and the pull-refresh display
 * through showPage. ListPresenter adds a hook for load-state changes. ListEmptyHolder returns one
 * view whose methods do nothing and whose connector is null, and LiveListPresenter returns it from
 * getEmptyView.
 */
package com.syverex.la.main.modules.home.live

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.framework.pullrefresh.PullRefreshView
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface ListContract {
    interface ListView2:BaseContract, LoadingView2, PullRefreshView

    interface ListPresenter:BaseView{
        fun onLoadStateChanged(isPause:Boolean)
    }

    companion object ListEmptyHolder{
        private val EMPTY_VIEW:ListView2=object : ListView2{
            override fun getMvpConnector(): MvpConnector? {
                return null;
            }
            override fun showLoading(message: String?, showEmptyView: Boolean) {
            }

            override fun dismissLoading(showEmptyView: Boolean) {

            }

            override fun showErrorScene(sceneText: String?, rootView: Any?, needAuto: Boolean) {

            }

            override fun setAboveAction(aboveAction: AboveAction<*>?) {

            }

            override fun clearAbove() {

            }

            // Receives one page of data with success, first-page and has-next flags; this view
            // ignores them.
            override fun showPage(data: List<*>, isSuccess: Boolean, isFirst: Boolean, hasNext: Boolean) {

            }
        }

        fun getEmptyView():ListView2=EMPTY_VIEW
    }
}
