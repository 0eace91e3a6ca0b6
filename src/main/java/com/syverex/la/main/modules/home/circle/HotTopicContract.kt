/*
 * Declares the hot-topic presenter and view interfaces, along with a shared no-op view. The
 * presenter loads topics with refresh and cache flags and records a page view for a topic. The
 * view receives topic and banner lists and the pull-down result. HotTopicNullViewHolder supplies
 * one HotTopicView whose methods do nothing, and HotTopicPresenterImpl returns it from
 * getEmptyView.
 */
package com.syverex.la.main.modules.home.circle

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.HotTopicEntity

interface HotTopicContract {
    interface HotTopicPresenter : BaseView {

        fun loadTopics(refresh: Boolean, cached: Boolean)

        fun recordTopicPv(source: String, id: String)
    }

    interface HotTopicView : BaseContract, LoadingView2 {

        fun notifyTopic(list: ArrayList<HotTopicEntity.TopicListBean>)

        fun notifyBanner(list: ArrayList<HotTopicEntity.BannerListBean>)


        fun onPullDownRefreshComplete(success: Boolean)

    }

    object HotTopicNullViewHolder {
        fun getEmptyView(): HotTopicView {
            return EMPTY_VIEW
        }

        /**
         * A single instance is reused by every caller: getMvpConnector returns null and all other
         * methods ignore their arguments.
         */
        private val EMPTY_VIEW = object : HotTopicView {
            override fun onPullDownRefreshComplete(success: Boolean) {
            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(aboveAction: AboveAction<*>?) {
            }

            override fun clearAbove() {
            }

            override fun showLoading(message: String?, isFirst: Boolean) {
            }

            override fun dismissLoading(isSuccess: Boolean) {
            }

            override fun showErrorScene(scene: String?, data: Any?, isFirst: Boolean) {
            }

            override fun notifyTopic(list: ArrayList<HotTopicEntity.TopicListBean>) {
            }

            override fun notifyBanner(list: ArrayList<HotTopicEntity.BannerListBean>) {
            }


        }
    }


    /**
     * Exposes the holder as HotTopicContract.holder, which is how HotTopicPresenterImpl reaches
     * the empty view.
     */
    companion object {
        val holder: HotTopicNullViewHolder = HotTopicNullViewHolder
    }
}
