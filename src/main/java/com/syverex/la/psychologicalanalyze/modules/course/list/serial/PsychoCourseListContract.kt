/*
 * Defines the presenter and view types for the course list, plus a shared view that does nothing.
 * The fragment calls loadPage on the presenter, and results come back through the view's showPage
 * and loading callbacks. While no real view is attached, the presenter's getEmptyView returns
 * emptyView, so calls made then are dropped.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list.serial

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.pullrefresh.PullRefreshView
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

/**
 * 心理魔法系列课
 */
interface PsychoCourseListContract {

    interface CoursePresenter : BaseView {

        /**
         * true reloads from the first page; false asks for the page after the last one loaded.
         */
        fun loadPage(refresh: Boolean)
    }

    interface PsychoCourseListView : BaseContract, PullRefreshView

    companion object EmptyViewHolder {

        /** View used while no real view is attached; all calls are ignored. */
        val emptyView: PsychoCourseListView = object : PsychoCourseListView {

            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {
                // ignore
            }

            override fun clearAbove() {
                // ignore
            }

            override fun dismissLoading(isSuccess: Boolean) {
                // ignore
            }

            override fun setAboveAction(action: AboveAction<*>?) {
                // ignore
            }

            override fun showPage(data: List<*>, isSuccess: Boolean, isFirst: Boolean, hasNext: Boolean) {
                // ignore
            }

            // Returns no connector, so callers must cope with null.
            override fun getMvpConnector(): MvpConnector? {
                // ignore
                return null
            }

            override fun showLoading(msg: String?, isEmtpy: Boolean) {
                // ignore
            }
        }
    }
}
