/*
 * Declares the list view and presenter interfaces for a paged list screen, and a shared view
 * instance whose methods do nothing. The presenter's one call, loadFirstPage, starts loading, and
 * the view receives pages and errors through its PullRefreshView callbacks.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.pullrefresh.PullRefreshView
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface NgcChoiceContract {

    interface NgcChoiceListView : BaseContract, PullRefreshView

    interface NgcChoicePresenter : BaseView {

        fun loadFirstPage()

    }

    companion object {

        // No-op view used once the real view has been detached.
        val emptyView: NgcChoiceListView = object : NgcChoiceListView {
            // Every callback ignores its arguments, so pages, errors and loading requests that
            // reach this view have no effect.
            override fun showPage(data: List<*>, isSucc: Boolean, isFirstPage: Boolean, hasNextPage: Boolean) {
            }

            override fun showErrorScene(message: String?, statusCode: Any?, isFirstPage: Boolean) {
            }

            override fun setAboveAction(above: AboveAction<*>?) {
            }

            override fun clearAbove() {
            }

            // Callers asking this view for a connector get null back.
            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun showLoading(message: String?, cancelable: Boolean) {
            }

            override fun dismissLoading(release: Boolean) {
            }

        }

    }

}
