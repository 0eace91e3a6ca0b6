/*
 * Defines the view and presenter sides of the term-selection screen, plus a shared no-op TermView.
 * The interfaces TermView inherits bring in both index-based and unindexed loading, error and
 * above-action methods, and clearAbove as well. The empty view therefore implements each form as a
 * no-op. TermPresenterImpl returns this empty view from getEmptyView and otherwise only pushes
 * calls into the view.
 */
package com.syverex.la.main.modules.home.homepage

import android.app.Activity
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.TermEntity
import java.util.ArrayList

/**
 * TermShift mvp 契约类
 */
interface TermContract {

    interface TermView : IMultiAboveView, BaseContract, LoadingView2 {
        fun notifyTermChange(terms: ArrayList<TermEntity>)
    }

    interface TermPresenter : BaseView {
        fun getTerms(): ArrayList<TermEntity>

        fun loadTerms()

        /**
         * TermPresenterImpl uses the activity to store the chosen term and finishes it once the
         * switch succeeds.
         */
        fun selectTerm(activity: Activity, termentity: TermEntity)
    }

    companion object EmptyTermContract {
        /**
         * All methods do nothing and getMvpConnector returns null. It is one instance shared by
         * every caller of getView.
         */
        private val EMPTY_VIEW = object : TermView {
            override fun notifyTermChange(terms: java.util.ArrayList<TermEntity>) {
            }

            override fun setAboveAction(above: AboveAction<*>?) {
            }

            override fun dismissLoading(isSuccess: Boolean) {
            }

            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {
            }

            override fun showLoading(msg: String?, isEmtpy: Boolean) {
            }

            override fun clearAbove() {
            }

            override fun setAboveAction(aboveIndex: Int, above: AboveAction<*>?) {
            }

            override fun dismissLoading(aboveIndex: Int, isSuccess: Boolean) {
            }

            override fun showErrorScene(aboveIndex: Int, scene: String?, info: Any?, isEmpty: Boolean) {
            }

            override fun showLoading(aboveIndex: Int, msg: String?, isEmtpy: Boolean) {
            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

        }

        fun getView(): TermView {
            return EMPTY_VIEW
        }

    }
}
