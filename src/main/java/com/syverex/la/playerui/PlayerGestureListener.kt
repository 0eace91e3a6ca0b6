/*
 * Turns touch events from a GestureDetector into tap, horizontal-seek and vertical-seek callbacks.
 * Once a scroll is seen, hasScrolled makes the next single or double tap clear all flags instead
 * of firing. The scrollingHorizontal and scrollingVertical flags lock a gesture onto the first
 * axis that fired, and they stay set until reset() runs.
 */
package com.syverex.la.playerui

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

class PlayerGestureListener(
        context: Context,
        private val callback: GestureCallback?
): GestureDetector.SimpleOnGestureListener() {

    private var scrollingVertical = false
    private var scrollingHorizontal = false
    private var hasScrolled = false
    private var density: Float = 0F
    private val screenWidth: Float

    init {
        density = context.resources.displayMetrics.density
        screenWidth = context.getScreenWidth().toFloat()
    }

    /**
     * Returning true claims the gesture, which GestureDetector needs before it will deliver the
     * later scroll and tap events.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // A tap after a scroll only clears the flags and returns the base class result, without
        // reaching the callback.
        if (hasScrolled) {
            reset()
            return super.onSingleTapConfirmed(e)
        }
        callback?.let {
            it.onSingleTap()
            return true
        }
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (hasScrolled) {
            reset()
            return super.onDoubleTap(e)
        }
        callback?.let {
            it.onDoubleTap()
            return true
        }
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        hasScrolled = true
        if (e1 == null || e2 == null) {
            return false
        }

        val xDiff = e2.x - e1.x
        val yDiff = e2.y - e1.y
        // The axis comes from the total movement since the touch began. Equal movement on both
        // axes triggers nothing, yet the method still returns true.
        if (Math.abs(xDiff) > Math.abs(yDiff)) {
            // horizontal scrolling
            if (Math.abs(distanceX) > density) {
                // Each step must exceed density pixels, about one dp. With density 3, a distanceX
                // of -5 passes and seeks with backward true, while -2 is dropped.
                onHorizontalScroll(distanceX)
            }
        } else if (Math.abs(xDiff) < Math.abs(yDiff)) {
            // Vertical scrolling
            if (e1.x >= screenWidth / 2) {
                // This branch handles touches that start at or right of the screen's midline and
                // passes lightMode false. The else branch passes true.
                if (Math.abs(distanceY) > density) {
                    onVerticalScroll(false, distanceY)
                }
            } else {
                if (Math.abs(distanceY) > density) {
                    onVerticalScroll(true, distanceY)
                }
            }
        }

        return true
    }

    /**
     * 水平滑动
     */
    private fun onHorizontalScroll(distance: Float) {
        callback?.let {
            // Horizontal steps are ignored once the gesture is locked vertically, and the first
            // accepted step locks it horizontally.
            if (!scrollingVertical) {
                scrollingHorizontal = true
                it.onHorizontalSeek(distance < 0)
            }
        }
    }

    /**
     * 垂直滑动
     * 以屏幕宽度的中线为界，左侧调节亮度，右侧调节音量
     */
    private fun onVerticalScroll(lightMode: Boolean, distance: Float) {
        callback?.let {
            if (!scrollingHorizontal) {
                scrollingVertical = true
                it.onVerticalSeek(lightMode, distance < 0)
            }
        }
    }

    fun reset() {
        scrollingVertical = false
        scrollingHorizontal = false
        hasScrolled = false
    }

    interface GestureCallback {
        /**
         * 单击，如果滑动过，不触发这个事件
         */
        fun onSingleTap()

        /**
         * 双击，如果滑动过，不触发这个事件
         */
        fun onDoubleTap()

        /**
         * 水平 seek
         * @param backward : true 表示往后滑动，false 向前滑动
         */
        fun onHorizontalSeek(backward: Boolean)

        /**
         * 垂直 seek
         * @param lightMode : true 表示亮度，false 表示声音
         * @param backward : true 表示往后滑动，false 向前滑动
         */
        fun onVerticalSeek(lightMode: Boolean, backward: Boolean)
    }
}
