/*
 * AppBarLayout behavior whose touch interception can be switched off. setTouchEnabled flips a
 * flag, and while that flag is false, onInterceptTouchEvent returns false without asking the
 * standard behavior.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.view.behavior

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.MotionEvent

class TouchExtendBehavior : AppBarLayout.Behavior {
    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Starts true, so a new behavior intercepts just like the standard one.
     */
    private var touchEnabled = true

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    // Touch handling is passed on only while enabled
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        return if (touchEnabled) super.onInterceptTouchEvent(parent, child, ev) else false
    }
}
