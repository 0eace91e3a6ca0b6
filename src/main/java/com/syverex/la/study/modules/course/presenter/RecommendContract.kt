package com.syverex.la.study.modules.course.presenter

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.RecommendCourse

/**
 * 推荐课程页面的约定
 */

interface RecommendContract {

    companion object {
        /**
         * Created once and shared by every caller; each method is empty, and getMvpConnector
         * returns null.
         */
        private val EMPTY_VIEW: RecommendView = object : RecommendView {

            override fun setAboveAction(aboveAction: AboveAction<*>?) {

            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun dismissLoading(force: Boolean) {

            }

            override fun showLoading(s: String?, force: Boolean) {

            }

            override fun clearAbove() {

            }

            override fun showErrorScene(s: String?, o: Any?, force: Boolean) {

            }

            override fun onPullDownRefreshComplete(isSuccess: Boolean) {

            }

            override fun notifyDataSetChanged(mCourseList: java.util.ArrayList<RecommendCourse>) {

            }
        }

        fun getEmptyView(): RecommendView {
            return EMPTY_VIEW
        }
    }

    /**
     * 推荐课程页面的视图
     * */
    interface RecommendView : BaseContract, LoadingView2 {

        /**
         * isSuccess is the success flag of the finished response, so the refresh indicator ends on
         * both success and failure.
         */
        fun onPullDownRefreshComplete(isSuccess: Boolean)
        /**
         * Receives the presenter's own list object, which is cleared and refilled on each
         * successful load.
         */
        fun notifyDataSetChanged(mCourseList: java.util.ArrayList<RecommendCourse>)

    }

    /**
     * 推荐课程的业务逻辑
     * */
    interface RecommendPresenter : BaseView {
        /**
         * 1 selects the rank load, 2 the special load; loadData ignores any other value.
         */
        fun setLoadType(loadType: Int)
        fun getCourseList(): java.util.ArrayList<RecommendCourse>
        fun loadData()

    }
}
