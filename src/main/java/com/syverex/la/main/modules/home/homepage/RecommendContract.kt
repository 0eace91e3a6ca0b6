/*
 * Declares the view and presenter contracts for the recommend page, plus a view whose methods do
 * nothing. RecommendPagePresenter pushes its built course list through updatePageData and reports
 * each fetch outcome through loadDataFinish. It calls notifyTaskStatusChanged after its
 * task-status query succeeds or fails, and getCourses hands out that same list.
 */
package com.syverex.la.main.modules.home.homepage

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.RecommendCourse
import com.valvotro.opencourse.homepagemodule.entity.HomePageData

interface RecommendContract {


    companion object {
        /**
         * A single shared instance created once in the companion object, and getEmptyView always
         * returns it. Every method body is empty, and getMvpConnector returns null.
         */
        private val view: RecommendView = object : RecommendView {
            override fun updatePageData(data: HomePageData, pageDataList: ArrayList<RecommendCourse>, isInit: Boolean) {

            }

            override fun notifyTaskStatusChanged() {

            }

            override fun dismissLoading(result: Boolean) {

            }

            override fun loadDataFinish(success: Boolean) {

            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(action: AboveAction<*>?) {

            }

            override fun clearAbove() {
            }

            override fun showLoading(text: String?, isFirstRequest: Boolean) {
            }

            override fun showErrorScene(tag: String?, data: Any?, isFirstRequest: Boolean) {
            }
        }

        fun getEmptyView(): RecommendView {
            return view
        }
    }

    interface RecommendView : BaseContract, LoadingView2 {
        /**
         * isInit carries the presenter's hasCache flag. It is false for every fetch result and
         * true when loadData asks to reuse the stored page.
         */
        fun updatePageData(data: HomePageData, pageDataList: ArrayList<RecommendCourse>, isInit: Boolean)

        fun notifyTaskStatusChanged()

        fun loadDataFinish(success: Boolean)

    }

    interface RecommendPresenter : BaseView {
        fun queryTaskStatus()

        fun loadData(isRefresh: Boolean, hasCache: Boolean)

        fun getCourses(): ArrayList<RecommendCourse>
    }

}
