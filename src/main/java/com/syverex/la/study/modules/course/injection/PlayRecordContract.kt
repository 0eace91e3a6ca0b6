/*
 * Declares the view and presenter contracts for the play-record screen and keeps one shared view
 * whose methods do nothing. The presenter loads records, opens the player for one record and
 * exposes its record list. The view is told to refresh, and through its inherited methods it shows
 * loading, errors and the pending action for a given index.
 */
package com.syverex.la.study.modules.course.injection

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.PlayRecordEntity
import android.app.Activity

interface PlayRecordContract {

    interface PlayRecordView : IMultiAboveView, BaseContract {
        fun notifyDataSetChanged()
    }

    interface PlayRecordPresenter : BaseView {
        fun loadPlayRecords()
        fun openPlayer(activity: Activity, playRecordData: PlayRecordEntity, pageIndex: Int, pageSize: Int)

        fun getPlayRecords(): ArrayList<PlayRecordEntity>
    }

    companion object EmptyViewHolder {
        /**
         * Created once when the companion loads and handed to every caller. Each method body is
         * empty and getMvpConnector returns null, so a presenter can keep calling it after its
         * real view is gone.
         */
        private val EMPTY_VIEW: PlayRecordView = object : PlayRecordView {
            override fun notifyDataSetChanged() {
            }

            override fun setAboveAction(aboveIndex: Int, action: AboveAction<*>?) {
            }

            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun dismissLoading(aboveIndex: Int, isSuccess: Boolean) {
            }

            override fun showErrorScene(aboveIndex: Int, scene: String?, data: Any?, isFirstTime: Boolean) {
            }

            override fun showLoading(aboveIndex: Int, msg: String?, isFirstTime: Boolean) {
            }

        }

        fun getEmptyView(): PlayRecordView {
            return EMPTY_VIEW
        }
    }
}
