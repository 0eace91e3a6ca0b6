/*
 * Defines what the course list screen and its presenter must provide, plus one shared do-nothing
 * view. The view adds showCourseTabs to the inherited loading and error callbacks, while the
 * presenter side adds no methods of its own. Every method of the no-op view has an empty body, and
 * its getMvpConnector returns null, so the no-op view can stand in wherever a view is needed.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface PsychoCourseListContract {

    companion object {
        private val NO_OP_VIEW: PsychoCourseListView = object : PsychoCourseListView {
            override fun clearAbove() {
            }

            override fun setAboveAction(action: AboveAction<*>?) {
            }

            override fun showCourseTabs(dataList: List<PsyTrainingTypeEntity>) {
            }

            override fun showLoading(msg: String?, isEmpty: Boolean) {
            }

            override fun dismissLoading(isSuccess: Boolean) {
            }

            override fun showErrorScene(scene: String?, data: Any?, isEmpty: Boolean) {
            }

            override fun getMvpConnector(): MvpConnector? = null
        }

        fun getNoOpView(): PsychoCourseListView = NO_OP_VIEW
    }

    interface PsychoCourseListView : BaseContract, LoadingView2 {
        fun showCourseTabs(dataList: List<PsyTrainingTypeEntity>)
    }

    /**
     * Declares nothing beyond BaseView; loading is started by the presenter itself rather than
     * requested by the screen.
     */
    interface PsychoCourseListPresenterApi : BaseView
}
