/*
 * Overlay shown when a live session has ended; it sets its background, icon and message only when
 * it turns visible.
 */
package com.syverex.la.allaboutplay.liveplay

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valvotro.opencourse.R

class LiveEndView(context: Context?, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_end_view, this)
    }

    fun showEndState() {
        // The visibility check keeps repeated calls from reloading the images.
        if (visibility != View.VISIBLE) {
            with(findViewById<ImageView>(R.id.backgroundImage)) {
                setImageResource(R.drawable.live_background)
            }
            with(findViewById<ImageView>(R.id.endIcon)) {
                setImageResource(R.drawable.live_no_start)
            }
            with(findViewById<TextView>(R.id.endMsg)) {
                setText(R.string.str_live_end)
            }
            visibility = View.VISIBLE
        }
    }

    fun hideEndState() {
        // Clearing both images releases their drawables while hidden; the message text stays set
        // and is set again on the next show.
        if (visibility == View.VISIBLE) {
            with(findViewById<ImageView>(R.id.backgroundImage)) {
                setImageBitmap(null)
            }
            with(findViewById<ImageView>(R.id.endIcon)) {
                setImageBitmap(null)
            }
            visibility = View.GONE
        }
    }
}
