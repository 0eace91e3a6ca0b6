/*
 * Declares the talk-list presenter and view interfaces, along with a shared no-op view. The
 * presenter has one loadTalks call that takes refresh and cache flags. The view gets the full
 * list, inserted ranges, pull-down completion and load-more success or end signals.
 * TalkListNullViewHolder supplies one TalkListView whose methods do nothing and whose
 * getMvpConnector returns null.
 */
package com.syverex.la.main.modules.home.circle

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.TalkItemEntity

interface TalkListContract {
    interface TalkListPresenter : BaseView {

        fun loadTalks(refresh: Boolean, cached: Boolean)
    }

    interface TalkListView : BaseContract, LoadingView2 {

        fun notifyTalkListChanged(mArrayListTalk: ArrayList<TalkItemEntity>)

        fun onPullDownRefreshComplete(success: Boolean)

        fun onloadMoreSucess(success: Boolean)

        fun onloadMoreEnd()

        fun notifyRangeInserted(talkList: ArrayList<TalkItemEntity>)


    }

    object TalkListNullViewHolder {
        fun getEmptyView(): TalkListView {
            return EMPTY_VIEW
        }

        /**
         * Created once inside the object and returned by every getEmptyView call, so all callers
         * share the same instance.
         */
        private val EMPTY_VIEW = object : TalkListView {
            override fun onloadMoreSucess(success: Boolean) {
            }

            override fun onloadMoreEnd() {
            }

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

            override fun notifyTalkListChanged(mArrayListTalk: ArrayList<TalkItemEntity>) {

            }

            override fun notifyRangeInserted(talkList: ArrayList<TalkItemEntity>) {
            }


        }
    }


    /**
     * Makes the holder reachable as TalkListContract.holder without naming the nested object.
     */
    companion object {
        val holder: TalkListNullViewHolder = TalkListNullViewHolder
    }
}
