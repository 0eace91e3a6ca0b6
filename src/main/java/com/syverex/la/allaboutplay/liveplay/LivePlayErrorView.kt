/*
 * Error overlay for live play. show sets the retry button, icons and message from a PlayerError,
 * then fades the view in from transparent. hide fades it out and clears the background bitmap.
 * Both cancel any running fade first, and each setListener replaces the other's listener, so a
 * late hide cannot set GONE after a new show.
 */
package com.syverex.la.allaboutplay.liveplay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.syverex.la.playerui.PlayerOverlay
import com.valvotro.opencourse.R
import kotlinx.android.synthetic.main.layout_live_error_view.view.*
import la.syverex.player.PlayerError

class LivePlayErrorView(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs), PlayerOverlay {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_error_view, this)
    }

    override fun show(playerError: PlayerError, btnClick: () -> Unit) {
        // The listener at the next line is attached even when the button is hidden.
        retryBtn.visibility = if (playerError.canRetry()) View.VISIBLE else View.GONE
        retryBtn.setOnClickListener(RetryClickListener(btnClick))
        endIcon.setImageResource(R.drawable.live_loading_fail)
        backgroundImage.setImageResource(R.drawable.live_background)
        retryBtn.setText(R.string.str_live_restart_hint)
        // Codes 10001 to 11000 inclusive, such as 10500, pick the first-fail text, while 11001 or
        // 9999 picks the again-fail text.
        errorMsg.setText(if (playerError.code in 10001..11000) R.string.str_live_first_fail else R.string.str_live_again_fail)

        animate().cancel()
        // The fade starts from zero even if a hide fade was partway through.
        alpha = 0f
        animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }
        })
    }

    override fun hide() {
        animate().cancel()
        alpha = 1f
        backgroundImage.setImageBitmap(null)
        animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
        })
    }
}
