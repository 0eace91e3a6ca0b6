/*
 * A centered, translucent overlay that shows a brightness icon and a percentage. init inflates the
 * layout into a vertical LinearLayout, gives it wrap-content centered layout params and padding,
 * and sets a rounded background. showBrightness makes the view visible and updates the icon and
 * text; hide sets it back to GONE.
 */
package com.syverex.la.playerui

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class KpvBrightnessIndicator @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private var viewCache: HashMap<Int, View?>? = null

    init {
        orientation = LinearLayout.VERTICAL
        LayoutInflater.from(context).inflate(R.layout.kpv_brightness_indicator, this)
        // Set in the constructor, so a view created in code already carries wrap-content, centered
        // params.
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

    fun showBrightness(percent: Int) {
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
        //亮度
        (getCachedView(R.id.kpv_brightness_icon) as? ImageView)?.apply { setImageResource(R.drawable.ic_kpv_brightness_24dp) }
        (getCachedView(R.id.kpv_brightness_progress) as? TextView)?.apply {
            // The percent is passed as a string into the format resource's placeholder. For
            // example, 40 becomes "40" inside that pattern.
            text = String.format(context.getString(R.string.formatter_kpv_percent_progress), percent.toString())
        }
    }

    fun hide() {
        // Only a VISIBLE view is hidden, so an INVISIBLE one keeps its state.
        if (visibility == VISIBLE) {
            visibility = GONE
        }
    }

    /**
     * Keeps findViewById results per id. A null result is retried on the next call.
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
