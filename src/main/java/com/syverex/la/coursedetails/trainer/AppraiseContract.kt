/*
 * Defines the view and presenter interfaces for the appraisal screen and a shared view that does
 * nothing. The presenter receives launch extras, star changes and submissions. The view receives
 * the title, tag list and submission state. The empty view returns a null MVP connector.
 */
package com.syverex.la.coursedetails.trainer

import android.os.Bundle
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface AppraiseContract {

    interface AppraiseView : IMultiAboveView, BaseContract {

        fun showDescription(desc: String?, tags: List<String>?)

        /**
         * 取消这个页面的显示
         */
        fun cancel()

        /**
         * 提交成功后的结果展示
         */
        fun onSubmitSuccess(commentId : Int)

        fun showSubmitLoading()

        fun onSubmitError()

        fun setAppraiseTitle(title:String)
    }

    /**
     * EMPTY_VIEW is a single shared instance whose every method does nothing.
     */
    companion object EmptyViewHolder {
        private val EMPTY_VIEW: AppraiseView = object : AppraiseView {
            override fun showDescription(desc: String?, tags: List<String>?) {
            }

            override fun cancel() {
            }

            // This parameter receives the same value as `commentId` in the interface.
            override fun onSubmitSuccess(retCode: Int) {
            }

            override fun setAppraiseTitle(title: String) {
            }

            override fun showSubmitLoading() {
            }

            override fun onSubmitError() {
            }

            override fun dismissLoading(aboveIndex: Int, isSuccess: Boolean) {
            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(aboveIndex: Int, action: AboveAction<*>?) {
            }

            override fun showErrorScene(aboveIndex: Int, error: String?, context: Any?, shouldRetry: Boolean) {
            }

            override fun showLoading(aboveIndex: Int, msg: String?, stopClick: Boolean) {
            }
        }

        fun getEmptyView(): AppraiseView {
            return EMPTY_VIEW
        }
    }

    interface AppraisePresenter : BaseView {
        fun initFromBundle(bundle: Bundle?)

        fun getCourseId() : Long

        fun getLessonId() : Long

        fun setStar(score: Int)

        /**
         * `tags` holds the positions of the selected tags in the displayed list, not their text.
         */
        fun submitAppraise(star: Int, desc: String?, tags: List<Int>)
    }

}
