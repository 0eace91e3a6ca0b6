/*
 * Declares the view and presenter roles for the training detail screen. It also provides a shared
 * no-op view whose null connector lets a presenter run without a real view.
 */
package com.syverex.la.allaboutplay.psytrainingdetail

import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.kernal.mvp.MvpConnector

interface TrainingDetailContract {
    interface View2 : BaseContract

    interface Presenter : BaseView

    companion object {
        val emptyView: View2 = object : View2 {
            override fun getMvpConnector(): MvpConnector? {
                return null
            }
        }
    }
}
