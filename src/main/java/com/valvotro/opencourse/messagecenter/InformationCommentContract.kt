/*
 * Declares the screen and presenter sides of the comments page. IView receives list pages,
 * load-more state, the count, delete results and reply results, while IPresenter loads pages by
 * category, looks up rows, deletes items and sends replies. The companion holds one shared IView
 * whose members all do nothing, so a presenter can keep calling a view without null checks.
 */
package com.valvotro.opencourse.messagecenter

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.CommentFilter
import com.valvotro.opencourse.entity.InformationCommentMapper.ResultListBean

/**
 * The list of comments on my content, filtered by category, with a reply box.
 */
interface InformationCommentContract {
    interface IView : BaseContract, LoadingView2 {
        fun onPullDownRefreshComplete(isLoadMore: Boolean)
        fun showList(list: List<ResultListBean>)
        fun setEnableLoadMore(isEnable: Boolean)
        fun refreshViewForInfoNum(infoNum: Int)
        /**
         * Two delete results: one carries an Int type and the course one a String message type,
         * matching getIsDelete and getCourseIsDelete.
         */
        fun getIsDeleteSuccess(recordId: String, rowGuid: String, type: Int)
        fun getCourseIsDeleteSuccess(recordId: String, msgType: String)
        fun hideEditText()
        fun sendCommentSuccess()
    }

    interface IPresenter : BaseView {
        /**
         * fromFirst restarts at page 1 and replaces the list; the type name picks the category.
         */
        fun getData(fromFirst: Boolean, currentTypeName: String?)
        fun getTypeList(): List<CommentFilter>
        /**
         * Nullable, so callers must handle a position with no row.
         */
        fun getResultListBean(position: Int): ResultListBean?
        fun getInforNums()
        fun getIsDelete(parentId: String?, sourceId: String?, type: Int)
        fun getCourseIsDelete(parentId: String?, type: String?)
        fun sendComment(topicId: String?, parentId: String?, memIdEd: String?, content: String?, isSecretInfo: Int)
        fun sendTalkComment(talkId: String?, targetId: String?, content: String?)
    }

    companion object {
        /**
         * No-op view used once the real one is gone: every callback does nothing.
         */
        private val emptyView = object : IView {
            override fun onPullDownRefreshComplete(isLoadMore: Boolean) {}
            override fun showList(list: List<ResultListBean>) {}
            override fun setEnableLoadMore(isEnable: Boolean) {}
            override fun refreshViewForInfoNum(infoNum: Int) {}
            override fun getIsDeleteSuccess(recordId: String, rowGuid: String, type: Int) {}
            override fun getCourseIsDeleteSuccess(recordId: String, msgType: String) {}
            override fun hideEditText() {}
            override fun sendCommentSuccess() {}
            // The only member with a result, and it gives null, so code that takes the connector
            // from a view must check for null.
            override fun getMvpConnector(): MvpConnector? = null
            override fun setAboveAction(aboveAction: AboveAction<*>?) {}
            override fun dismissLoading(success: Boolean) {}
            override fun showLoading(msg: String?, isEmtpy: Boolean) {}
            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {}
            override fun clearAbove() {}
        }

        /**
         * Every call returns the same instance; it keeps no state, so one object serves all
         * callers.
         */
        fun getEmptyView(): IView = emptyView
    }
}
