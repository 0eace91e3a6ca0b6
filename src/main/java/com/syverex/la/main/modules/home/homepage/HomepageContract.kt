/*
 * Declares the view and presenter contracts for the subject-tab home screen, plus a view whose
 * methods do nothing. SubjectPresenter drives a HomepageView in a fixed order: updateTvStation,
 * then updateTvTerm, then updateList with the subjects and a tab index it works out from
 * getCurrentTabName. SubjectPresenter also returns the do-nothing view from its own getEmptyView
 * override.
 */
package com.syverex.la.main.modules.home.homepage

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.homepagemodule.entity.SubjectInfoEntity

interface HomepageContract {

    companion object {
        /**
         * Built once in the companion object, so every getEmptyView call returns this same
         * instance. Each method ignores its arguments, and getMvpConnector returns null.
         */
        private val view: HomepageView = object : HomepageView {
            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(action: AboveAction<*>?) {

            }

            override fun clearAbove() {
            }

            override fun updateTvStation() {
            }

            override fun updateTvTerm() {
            }

            override fun updateList(list: ArrayList<SubjectInfoEntity>, targetIndex: Int) {
            }

            override fun showLoading(text: String?, isFirstRequest: Boolean) {
            }

            override fun showErrorScene(tag: String?, data: Any?, isFirstRequest: Boolean) {
            }

            override fun dismissLoading(result: Boolean) {
            }

            override fun getCurrentTabName(): String {
                return ""
            }
        }

        fun getEmptyView(): HomepageView {
            return view
        }
    }

    interface HomepageView : BaseContract, LoadingView2 {

        fun updateTvStation()

        fun updateTvTerm()

        fun updateList(list: ArrayList<SubjectInfoEntity>, targetIndex: Int)

        fun getCurrentTabName(): String

    }

    interface HomepagePresenter : BaseView {
        fun loadData(isRefresh: Boolean, hasCache: Boolean)
    }

}
