/*
 * Defines the contract between a comment-status view and the presenter that loads it, plus a view
 * object whose members all do nothing. loadComments takes lesson ids as strings and delivers
 * CommentListEntity rows to showComments.
 */
package com.syverex.la.coursedetails.comment

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface CommentContract {

    interface View2 : BaseContract, LoadingView2 {
        fun showComments(data: List<CommentListEntity>)
        /**
         * Has an empty default body, so only views that react to a failed load need to override
         * it.
         */
        fun onCommentsLoadFailed() {
        }

    }

    interface Presenter : BaseView {

        /**
         * 加载点评列表
         */
        fun loadComments(lessons: List<String>, silent: Boolean)
    }

    companion object {
        val emptyView: CommentContract.View2 = object : CommentContract.View2 {
            override fun showComments(data: List<CommentListEntity>) {
            }

            override fun clearAbove() {
            }

            override fun dismissLoading(isSuccess: Boolean) {
            }

            // Returns null, so emptyView offers no MvpConnector to its callers.
            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(aboveAction: AboveAction<*>?) {
            }

            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {
            }

            override fun showLoading(msg: String?, isEmtpy: Boolean) {
            }

        }
    }

}
