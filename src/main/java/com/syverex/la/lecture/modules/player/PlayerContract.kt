/*
 * Defines the contract between the lecture player presenter and its view. The view shows titles,
 * errors and a playable path, and PlayerTask exposes load() to start playback. The companion holds
 * a view whose members do nothing.
 */
package com.syverex.la.lecture.modules.player

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction

interface PlayerContract {

    interface PlayerView : BaseContract, LoadingView2 {

        /**
         * isEmpty defaults to true. The presenter passes false when there was nothing playable to
         * begin with, and uses the default after a background failure.
         */
        fun showPlayError(msg: String?, isEmpty: Boolean = true)

        fun showTitle(name: String?)

        fun playVideo(file: String)


    }

    interface PlayerTask : BaseView {
        fun load()
    }

    companion object PlayerViewHolder {

        // stand-in view that ignores every call
        val emptyView: PlayerView = object : PlayerView {


                override fun playVideo(manifestPath: String) {
                }

                override fun showTitle(name: String?) {
                }

                override fun showErrorScene(scene: String, data: Any?, isEmpty: Boolean) {
                }

                override fun setAboveAction(action: AboveAction<*>?) {
                }

                override fun showLoading(msg: String?, isEmpty: Boolean) {
                }

                override fun dismissLoading(isSuccess: Boolean) {
                }

                // Besides doing nothing elsewhere, this view reports no connector at all.
                override fun getMvpConnector(): MvpConnector? {
                    return null
                }

                override fun clearAbove() {
                }

                override fun showPlayError(msg: String?, isEmpty: Boolean) {
                }
            }


    }

}
