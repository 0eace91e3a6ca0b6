/*
 * Base for one step of a guide: layers link through previous and next, share a navigator, and
 * build their view lazily, with enter and exit hooks that fire optional listeners.
 */
package com.syverex.lib.guide.layer

import android.content.Context
import android.view.View
import com.syverex.la.lib.guide.GuideNavigator

abstract class BaseGuideLayer {
    var previous: BaseGuideLayer? = null
    var next: BaseGuideLayer? = null
    lateinit var controller: GuideNavigator
    private var view: View? = null
    private var enterListener: OnEnterListener? = null
    private var exitListener: OnExitListener? = null

    /**
     * createView runs only on the first call, and later calls return the cached view.
     */
    fun obtainView(context: Context):View{
        if(null == view){
            view = createView(context)
        }
        return view!!
    }

    abstract fun createView(context: Context):View

    open fun onExit() {
        exitListener?.trigger()
    }

    open fun onEnter() {
        enterListener?.trigger()
    }

    interface OnExitListener{
        fun trigger()
    }

    interface OnEnterListener{
        fun trigger()
    }

}
