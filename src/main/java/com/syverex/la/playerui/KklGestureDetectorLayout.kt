/*
 * A frame layout that passes its touch events through a GestureDetectorCompat built on
 * PlayerGestureListener, and acts as that listener's callback itself. The gesture callbacks and
 * onTouchRelease are empty here, so subclasses decide what taps and seeks do. getCachedView keeps
 * findViewById results per id.
 */
package com.syverex.la.playerui

import android.content.Context
import android.support.v4.view.GestureDetectorCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

open class KklGestureDetectorLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
    , PlayerGestureListener.GestureCallback {
    private var viewCache: HashMap<Int, View?>? = null

    private val gestureController: PlayerGestureListener = PlayerGestureListener(context, this)
    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, gestureController)


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // When the view is disabled, the default FrameLayout handling gives the return value and
        // the detector sees nothing.
        val superFlag = if (isEnabled) gestureDetector.onTouchEvent(event) else super.onTouchEvent(event)
        when (event?.action) {
            // On finger up, onTouchRelease runs before the gesture controller is reset, whether or
            // not the view is enabled.
            MotionEvent.ACTION_UP -> {
                onTouchRelease()
                gestureController.reset()
            }
        }
        return superFlag
    }

    override fun onSingleTap() {
    }

    override fun onHorizontalSeek(forward: Boolean) {
    }

    override fun onVerticalSeek(forward: Boolean, versus: Boolean) {
    }

    override fun onDoubleTap() {
    }

    open fun onTouchRelease() {
    }

    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache?.get(id)
        if (v == null) {
            v = findViewById(id)
            viewCache?.put(id, v)
        }
        return v
    }
}
