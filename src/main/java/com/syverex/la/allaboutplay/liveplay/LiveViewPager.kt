/*
 * A ViewPager that reports confirmed single taps through singleTapListener but never steals
 * touches for them. Every event it is offered to intercept also goes to a gesture detector, which
 * is created on first use. The intercept result still comes only from ViewPager, so paging and
 * child clicks behave as usual.
 */
package com.syverex.la.allaboutplay.liveplay

import android.content.Context
import android.support.v4.view.GestureDetectorCompat
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * @Title: LiveViewPager
 * @Package com.syverex.la.allaboutplay.liveplay
 */
class LiveViewPager(context: Context, attrs: AttributeSet?) :
        ViewPager(context, attrs) {
    var singleTapListener: (() -> Boolean)? = null
    private var gestureDetector: GestureDetectorCompat? = null
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (gestureDetector == null) {
            gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                    // With no listener the tap is reported as not handled.
                    return singleTapListener?.invoke() ?: false
                }
            })
        }
        gestureDetector?.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
