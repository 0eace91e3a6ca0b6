/*
 * One-time guide overlay whose shown state is kept in a preferences store. Tapping anywhere on it
 * hides it, records in the store that it should not appear again and calls onHideListener.
 */
package com.syverex.la.allaboutplay.liveplay

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.lf.d.PrefsStore
import com.valvotro.opencourse.R

class LiveGuideView(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs) {

    var onHideListener: (() -> Unit)? = null

    private val preferences = PrefsStore.open(AppContext.getContext(), "LIVE_PREFERENCE")

    /**
     * Read once at construction, and true when nothing is stored yet.
     */
    private var shouldShowGuide = preferences.getBoolean("show_live_guide", true)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_guide_view, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.black_50))
        setOnClickListener {
            hideGuide()
            preferences.put("show_live_guide", false)
            shouldShowGuide = false
        }
    }

    fun showGuideIfNeeded(): Boolean {
        if (shouldShowGuide) {
            // Only the in-memory flag is cleared here, so a later view instance shows the guide
            // again until the user taps it and the stored flag is written.
            shouldShowGuide = false
            visibility = View.VISIBLE
            findViewById<ImageView>(R.id.guideImage).setImageResource(R.drawable.live_prompt)
            return true
        }
        return false
    }

    private fun hideGuide() {
        visibility = View.GONE
        with(findViewById<ImageView>(R.id.guideImage)) {
            setImageBitmap(null)
        }
        onHideListener?.invoke()
    }
}
