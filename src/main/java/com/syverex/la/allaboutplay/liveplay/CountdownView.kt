/*
 * Overlay showing a countdown that updates each second and hides itself when time runs out.
 * startCountdown shows the view and starts a CountdownTickTimer. That timer writes the remaining
 * time into the countdown text on each tick. On finish it calls onFinishListener, and then
 * stopCountdown hides the view and drops the timer.
 */
package com.syverex.la.allaboutplay.liveplay

import android.content.Context
import android.os.CountDownTimer
import android.support.annotation.IntRange
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syverex.la.kernal.util.time.DateUtils
import com.valvotro.opencourse.R
import java.lang.ref.WeakReference

class CountdownView(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs) {

    var onFinishListener: (() -> Unit)? = null

    private var countDownTimer: CountDownTimer? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_countdown_view, this)
    }

    private class CountdownTickTimer(countdownView: CountdownView, duration: Long)
        : CountDownTimer(duration, 1000) {

        /**
         * The weak reference lets the view be collected while timer callbacks are still pending;
         * callbacks after that do nothing.
         */
        private val viewRef = WeakReference(countdownView)

        override fun onFinish() {
            viewRef.get()?.let {
                it.onFinishListener?.invoke()
                it.stopCountdown()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            viewRef.get()?.findViewById<TextView>(R.id.countdown)?.let {
                it.text = DateUtils.formatSeconds(millisUntilFinished)
            }
        }
    }

    fun startCountdown(@IntRange(from = 0) duration: Long) {
        visibility = View.VISIBLE
        with(findViewById<TextView>(R.id.countdown)) {
            text = DateUtils.formatSeconds(duration)
        }
        with(findViewById<ImageView>(R.id.backgroundImage)) {
            setImageResource(R.drawable.live_background)
        }
        // An existing timer is reused with the duration it was built with. A second call without
        // stopCountdown therefore restarts from the first duration, while the text shows the new
        // one.
        if (countDownTimer == null) {
            countDownTimer = CountdownTickTimer(this, duration)
        }
        countDownTimer?.start()
    }

    fun stopCountdown() {
        visibility = View.GONE
        with(findViewById<ImageView>(R.id.backgroundImage)) {
            setImageBitmap(null)
        }
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
