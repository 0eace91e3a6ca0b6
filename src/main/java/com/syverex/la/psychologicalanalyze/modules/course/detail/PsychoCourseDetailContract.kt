/*
 * Declares the view contract for the course detail screen and a shared do-nothing implementation
 * of it. The presenter pushes each section of a loaded course through View2's show methods and
 * reports a failed or unusable result through setEmpty. The companion's no-op view gives the
 * presenter a View2 that ignores every call.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface PsychoCourseDetailContract {



    companion object {
        // No-op view used as the presenter's empty-view placeholder
        private val emptyView = object : PsychoCourseDetailContract.View2 {
            override fun showBaseInfo(baseInfo: PsychoCourseBaseInfo) {
            }

            override fun showSummary(summary: PsychoCourseSummary?) {
            }

            override fun showDescription(description: PsychoCourseIntroData?) {
            }

            override fun showCountInfo(countInfo: PsychoCourseBadge?) {
            }

            override fun setEmpty(isEmpty: Boolean) {
            }

            // The placeholder has no connector to offer, so callers receive null.
            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(aboveAction: AboveAction<*>?) {

            }

            override fun showErrorScene(errorScene: String?, errInfo: Any?, isEmpty: Boolean) {

            }

            override fun showLoading(message: String?, isEmpty: Boolean) {

            }

            override fun dismissLoading(isEmpty: Boolean) {

            }

            override fun clearAbove() {

            }
        }

        /**
         * Returns the same single instance on every call, so no new placeholder objects are
         * created.
         */
        fun getEmptyView(): View2 {
            return emptyView
        }
    }

    interface View2 : BaseContract, LoadingView2 {

        fun showBaseInfo(baseInfo: PsychoCourseBaseInfo)

        fun showSummary(summary: PsychoCourseSummary?)

        fun showDescription(description: PsychoCourseIntroData?)

        fun showCountInfo(countInfo: PsychoCourseBadge?)

        /**
         * Called by the presenter with its current empty flag after a failed request or a result
         * with no usable data.
         */
        fun setEmpty(isEmpty: Boolean)

    }

    interface Presenter {


    }
}
