/*
 * Loading overlay for live play. It forwards every loading change to a BufferingLagMonitor,
 * created lazily with this view as its listener. It shows a looping frame animation, and a
 * background image for some player states. The lag callbacks show or hide the mblNotify notice.
 * Tapping the notice resets the monitor, and a reset passes the tap to the report listener.
 * Monitoring is on only while the view is attached to a window.
 */
package com.syverex.la.allaboutplay.liveplay

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.syverex.la.allaboutplay.mediaplay.BufferingLagMonitor
import com.syverex.la.allaboutplay.mediaplay.MediaPlayListeners
import com.syverex.la.playerui.LoadingStateListener
import com.valvotro.opencourse.R
import kotlinx.android.synthetic.main.layout_live_loading_indicator.view.*

class LivePlayLoadingIndicator(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs), MediaPlayListeners.LagListener, LoadingStateListener {
    private val presenterDelegate = lazy { BufferingLagMonitor(this) }
    private var reportListener: View.OnClickListener? = null
    private val mPresenter: BufferingLagMonitor
        get() = presenterDelegate.value

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_loading_indicator, this)
        background = null
    }

    // The drawable is created once and reused, so it is stopped and restarted rather than inflated
    // again.
    private var loadingAnimation: AnimationDrawable? = null
    override fun setLoading(active: Boolean, playerState: Int) {
        Log.d("KklLivePlay", "active: $active, playerStart: $playerState")
        // The monitor sees every state change, including ones that leave the view unchanged.
        mPresenter.onPlayerStateChanged(active, playerState)
        if (!active) {
            visibility = View.GONE
            backgroundImage.setImageBitmap(null)
            loadingAnimation?.stop()
        } else if (!(visibility == View.VISIBLE) && playerState != 3) {
            visibility = View.VISIBLE
            // States 1 and 5 show the background image. Other states keep its space but leave it
            // invisible.
            if (playerState == 1 || playerState == 5) {
                backgroundImage.visibility = View.VISIBLE
                backgroundImage.setImageResource(R.drawable.live_background)
            } else {
                backgroundImage.visibility = View.INVISIBLE
            }
            if (loadingAnimation == null) {
                loadingAnimation = ContextCompat.getDrawable(context, R.drawable.anim_live_loading) as AnimationDrawable
                loadingAnimation?.isOneShot = false
            }
            // Starting is skipped while the animation runs, so a second call does not reset its
            // frames.
            if (loadingAnimation?.isRunning == false) {
                loadingAnimation!!.let {
                    loadingAnimation.let { loadingAnim.setImageDrawable(it) }
                    it.start()
                }
            }
        }
    }

    fun setReportListener(listener: View.OnClickListener?) {
        reportListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The click handler is set each time the view attaches, which replaces the earlier one.
        mblNotify.setClickListener(object : OnClickListener {
            override fun onClick(view : View?) {
                mPresenter.onPlaybackReset()
            }
        })
        mPresenter.setMonitoringEnabled(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mPresenter.setMonitoringEnabled(false)
    }

    override fun onLagShown() {
        mblNotify.visibility = View.VISIBLE
    }

    override fun onLagCleared() {
        mblNotify.visibility = View.GONE
    }

    override fun onLagReset() {
        onLagCleared()
        // Nothing is reported when no listener is set.
        reportListener?.onClick(mblNotify)
    }
}
