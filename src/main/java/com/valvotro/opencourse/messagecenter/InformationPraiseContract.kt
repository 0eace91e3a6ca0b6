/*
 * Declares the view and presenter roles for the praise-message screen. The presenter loads paged
 * praise lists by category, counts them, and checks whether an item was deleted. It reports each
 * result back through the IView callbacks. emptyView is the no-op IView that the presenter returns
 * from getEmptyView.
 */
package com.valvotro.opencourse.messagecenter

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.CommentFilter
import com.valvotro.opencourse.entity.InformationCommentMapper.ResultListBean

interface InformationPraiseContract {
    /**
     * The presenter calls these callbacks after its background tasks finish, passing the loaded
     * rows, the load-more flag, the total count or the checked ids.
     */
    interface IView : BaseContract, LoadingView2 {
        fun onPullDownRefreshComplete(isSuccess: Boolean)
        fun showList(list: List<ResultListBean>)
        fun setEnableLoadMore(flag: Boolean)
        /**
         * Called only when the server answers true for getIsDelete, and it receives the same ids
         * and type that were passed to that call.
         */
        fun getIsDeleteSuccess(parentId: String, sourceId: String, isFloor: Boolean, type: String)
        fun getCourseIsDeleteSuccess(parentId: String, type: String)
        fun getInforNumsSuccess(num: Int)
    }

    interface IPresenter : BaseView {
        /**
         * With fromFirst true, loading restarts at page 1 and replaces the shown rows. A null or
         * empty currentTypeName selects the topic category.
         */
        fun getData(fromFirst: Boolean, currentTypeName: String?)
        fun getTypeList(): List<CommentFilter>
        fun getResultListBean(position: Int): ResultListBean?
        fun getInforNums()
        fun getIsDelete(parentId: String?, sourceId: String?, isFloor: Boolean, type: String?)
        fun getCourseIsDelete(parentId: String?, type: String?)
    }

    companion object {
        /**
         * Every callback does nothing, and getMvpConnector returns null.
         */
        val emptyView = object : IView {
            override fun onPullDownRefreshComplete(isSuccess: Boolean) {}
            override fun showList(list: List<ResultListBean>) {}
            override fun getIsDeleteSuccess(parentId: String, sourceId: String, isFloor: Boolean, type: String) {}
            override fun getCourseIsDeleteSuccess(parentId: String, type: String) {}
            override fun getInforNumsSuccess(num: Int) {}
            override fun setEnableLoadMore(flag: Boolean) {}
            override fun getMvpConnector(): MvpConnector? = null
            override fun setAboveAction(aboveAction: AboveAction<*>?) {}
            override fun dismissLoading(success: Boolean) {}
            override fun showLoading(msg: String?, isEmtpy: Boolean) {}
            override fun showErrorScene(scene: String?, info: Any?, isEmpty: Boolean) {}
            override fun clearAbove() {}
        }
    }
}
