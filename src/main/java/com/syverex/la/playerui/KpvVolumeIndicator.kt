/*
 * A rounded, translucent panel that is laid out vertically and centred, showing a volume icon
 * above a percentage label. showVolume makes the panel visible and refreshes both child views, and
 * hide collapses it to GONE. Either can be called repeatedly in any order, since each one changes
 * visibility only when needed. Child views are looked up through a lazily created map from id to
 * view, so repeated volume updates skip findViewById.
 */
package com.syverex.la.playerui

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class KpvVolumeIndicator : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attribute: AttributeSet? = null) : super(context, attribute) {

        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.kpv_volume_indicator, this)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        this.layoutParams = layoutParams
        val paddingV = 20.dpToPx(context)
        val paddingH = 30.dpToPx(context)
        setPadding(paddingH, paddingV, paddingH, paddingV)
        ViewCompat.setBackground(this, ContextCompat.getDrawable(context, R.drawable.bg_kpv_black_translucent_8dp_corner))
    }

    fun showVolume(progress: Int) {
        Log.d(TAG, "progress $progress")
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }

        findCachedView(R.id.kpv_volume_icon)?.let {
            it as ImageView
            // A progress of exactly 0 picks the mute icon, and any other value, negative ones
            // included, picks the volume icon.
            it.setImageResource(if (progress == 0) R.drawable.ic_kpv_mute_20dp else R.drawable.ic_kpv_volume_20dp)
        }

        findCachedView(R.id.kpv_volume_progress)?.let {
            it as TextView

            it.text = String.format(context.getString(R.string.formatter_kpv_percent_progress), progress.toString())
        }
    }

    fun hide() {
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    private fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A view found as null is stored, but it cannot be told apart from a missing key, so its
        // lookup runs again on every call.
        val view = viewCache!!.get(resId) ?: findViewById<View>(resId).also {
            viewCache!!.put(resId, it)
        }

        return view
    }


    companion object {
        private val TAG = "KpvVolumeIndicator"
    }
}
