/*
 * A clickable overlay that listens for loading changes and is visible only while loading is
 * active. While shown, it takes taps meant for the views beneath it, and it ignores playerState.
 */
package com.syverex.la.playerui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class LoadingIndicator : FrameLayout, LoadingStateListener {


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.kpv_loading_indicator, this)
    }

    override fun setLoading(active: Boolean, playerState: Int) {
        visibility = if (active) View.VISIBLE else View.GONE
    }
}
