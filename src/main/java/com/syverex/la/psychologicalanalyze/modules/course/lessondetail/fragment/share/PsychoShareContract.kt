/*
 * Defines the contract between the lesson share list screen and its presenter, plus a do-nothing
 * view. The view side combines list paging, error scenes and loading indicators from the framework
 * interfaces with four share-specific callbacks: replacing the list data, refreshing it, and
 * showing or hiding the reply panel. The presenter side takes list positions for praising, opening
 * a reply and sending one, and a flag telling a first-page load from a next-page load. EMPTY is a
 * ShareView on which every call has no effect.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.framework.pullrefresh.PullRefreshView
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface PsychoShareContract {
    interface ShareView : IMultiAboveView, BaseContract, PullRefreshView {
        fun setData(data: List<MultiItemEntity>)
        fun refreshList(position: Int)
        fun showReplyPanel(name: String, position: Int)
        fun hideReplyPanel()
    }

    /**
     * PsychoShareFragment calls loadData(true) on its first visible resume and on pull-to-refresh,
     * and loadData(false) on load-more; positions passed to the other methods are adapter
     * positions from the list clicks.
     */
    interface SharePresenter : BaseView {
        fun loadData(isFirst: Boolean)
        fun praise(position: Int)
        fun openReply(position: Int)
        fun sendReply(position: Int, content: String)

    }

    companion object {
        /**
         * Every override is empty, so a holder of this value can call any view method without a
         * null check and nothing happens.
         */
        val EMPTY: ShareView = object : ShareView {

            override fun setData(data: List<MultiItemEntity>) {
            }

            override fun refreshList(position: Int) {
            }

            override fun clearAbove() {
            }

            override fun showLoading(msg: String?, isFirstLoading: Boolean) {
            }

            override fun dismissLoading(isFirstLoading: Boolean) {
            }

            override fun showLoading(ticket: Int, msg: String?, needDelay: Boolean) {
            }

            override fun dismissLoading(ticket: Int, needDelay: Boolean) {
                return
            }

            override fun setAboveAction(action: AboveAction<*>?) {
            }

            override fun setAboveAction(ticket: Int, action: AboveAction<*>?) {
            }

            override fun showPage(data: List<*>, isSuccess: Boolean, isFirst: Boolean, hasNext: Boolean) {
            }

            override fun showErrorScene(scene: String?, info: Any?, needMask: Boolean) {
            }

            override fun showErrorScene(ticket: Int, scene: String?, info: Any?, needMask: Boolean) {
            }

            // Returning null means callers get no connector from this view.
            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun showReplyPanel(name: String, position: Int) {
            }

            override fun hideReplyPanel() {
            }

        }
    }
}
