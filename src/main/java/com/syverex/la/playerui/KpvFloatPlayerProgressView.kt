/*
 * A centered, translucent overlay shown during seeking. It displays a forward or rewind icon and
 * the position out of the duration. init builds a horizontal LinearLayout with the same centered
 * params, padding and rounded background as the brightness indicator. showProgress makes the view
 * visible, picks the icon from the seek direction, and renders the position and duration text as
 * HTML. hide sets the view back to GONE.
 */
package com.syverex.la.playerui

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class KpvFloatPlayerProgressView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
        LinearLayout(context, attributeSet) {
    private var viewCache: HashMap<Int, View?>? = null

    init {
        orientation = LinearLayout.HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.kpv_float_player_progress_view, this)
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }.also {
            layoutParams = it
        }
        (20.dpToPx(context)).also { vertical ->
            (30.dpToPx(context)).also { horizontal ->
                setPadding(horizontal, vertical, horizontal, vertical)
            }
        }
        // 填充background drawable
        ViewCompat.setBackground(this, ContextCompat.getDrawable(context, R.drawable.bg_kpv_black_translucent_8dp_corner));
    }


    /**
     * progress and duration each go through formatDuration, so their units are whatever that
     * extension expects.
     */
    fun showProgress(isForward: Boolean, progress: Long, duration: Long) {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
        //向前或者向后
        (getCachedView(R.id.kpv_fast_direction) as? ImageView)?.apply {
            // The direction icon is chosen fresh on each call, so switching direction mid-gesture
            // updates it at once.
            setImageResource(if (isForward) R.drawable.ic_kpv_fast_forward else R.drawable.ic_kpv_fast_rewind)
        }

        (getCachedView(R.id.kpv_position_and_duration) as? TextView)?.apply {
            // The formatted result is parsed as HTML, so markup in the format resource can style
            // the position and duration separately.
            text = Html.fromHtml(String.format(context.getString(R.string.formatter_kpv_position_duration),
                    progress.formatDuration(), duration.formatDuration()))
        }
    }


    fun hide() {
        // Only a VISIBLE view is hidden; an INVISIBLE one keeps its state.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    /**
     * Keeps findViewById results per id. A null result is looked up again on the next call.
     */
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
