/*
 * Defines the contract between the circle topic-list screen and its presenter. CircleListActions
 * is what the screen calls: set the circle, refresh or page topics, post, unlock, send flowers and
 * follow. CircleListView is what the presenter calls back to redraw the list, navigate, show
 * dialogs and drive loading and error overlays. The companion's emptyView implements every view
 * method as a no-op, so a presenter that returns it from getEmptyView can call any view method
 * without effect.
 */
package com.syverex.la.circle.list

import android.support.v4.app.FragmentActivity
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.framework.base.LoadingView2
import com.valvotro.opencourse.entity.PostTypeInfo
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.CircleListData

interface CircleContract {
    /**
     * Implemented by CircleListPresenter, whose getTopicList returns its own list object, so
     * whatever reads it sees the same rows the presenter mutates.
     */
    interface CircleListActions : BaseView {
        fun setCircleId(circleId: String)

        fun getCircleType(): Int

        fun getTopicList(): ArrayList<CircleListData.TopicListBean>

        fun postTopic(activity: FragmentActivity)

        fun unlockTopic(position: Int)

        fun sendFlower(activity: FragmentActivity)

        fun followTeacher(activity: FragmentActivity)

        fun onItemClick(activity: FragmentActivity, position: Int)

        fun refreshTopics(loadMore: Boolean)
    }

    /**
     * Mixes the indexed overlay methods (the aboveIndex overloads) with the unindexed LoadingView2
     * ones; the presenter uses index 0 for action spinners and the unindexed calls for list loads.
     */
    interface CircleListView : IMultiAboveView, BaseContract, LoadingView2 {
        fun notifyDataSetChanged()
        fun updateTitle(mData: CircleListData)
        fun jumpToDetailActivity(position: Int)
        fun showNewPostDialog(typeList: List<@JvmSuppressWildcards PostTypeInfo>)
        fun showPointHint(position: Int, allPoint: Int)
        /**
         * Receives the success flag of each list request from the finish hook in refreshTopics.
         */
        fun onCompleteRefresh(success: Boolean)
        fun closePage()
        fun jumpPost(postType: Int)
    }

    companion object {

        // view that ignores every call, used when no real view is attached
        val emptyView: CircleListView = object : CircleListView {
            override fun getMvpConnector(): MvpConnector? = null

            override fun notifyDataSetChanged() {

            }

            override fun updateTitle(mData: CircleListData) {

            }

            override fun jumpToDetailActivity(position: Int) {

            }

            override fun showNewPostDialog(typeList: List<@JvmSuppressWildcards PostTypeInfo>) {

            }

            override fun showPointHint(position: Int, allPoint: Int) {

            }

            override fun onCompleteRefresh(success: Boolean) {

            }

            override fun closePage() {

            }

            override fun jumpPost(postType: Int) {

            }

            override fun showErrorScene(aboveIndex: Int, scene: String?, errorUserInfo: Any?, hasAnyItem: Boolean) {

            }

            override fun setAboveAction(aboveAction: AboveAction<*>?) {

            }

            override fun setAboveAction(index: Int, aboveAction: AboveAction<*>?) {

            }

            override fun clearAbove() {

            }

            override fun showLoading(aboveIndex: Int, message: String?, hasAnyItem: Boolean) {

            }

            override fun dismissLoading(aboveIndex: Int, successful: Boolean) {

            }

            override fun showErrorScene(scene: String?, envInfo: Any?, hasAnyItem: Boolean) {

            }

            override fun showLoading(message: String?, hasAnyItem: Boolean) {

            }

            override fun dismissLoading(isSuccessful: Boolean) {

            }
        }
    }
}
