/*
 * Inflates a fixed layout into itself and exposes setters for the layout's report view background,
 * its notice text and a click listener. setClickListener only stores the listener. The report
 * view's real handler is installed in onAttachedToWindow and forwards each click to whatever
 * listener is stored at the time of the click, so the listener may be set before or after
 * attaching.
 */
package com.syverex.la.framework.view.widget

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syverex.la.module.base.ModuleResources

/**
 * 播放卡顿报告控件
 */
class MediaBufferLagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private var clickListener: View.OnClickListener? = null

    init {
        // Inflating with this view as root adds the layout's views as children, and the
        // findViewById lookups below depend on that.
        LayoutInflater.from(context).inflate(ModuleResources.layout.view_media_buffering_lag, this)
    }

    fun setReportBg(@DrawableRes resId: Int) {
        findViewById<View>(ModuleResources.id.vBufferingStuckReport).setBackgroundResource(resId)
    }

    fun setNotifyContent(@StringRes resId: Int) {
        findViewById<TextView>(ModuleResources.id.tvBufferingStuckNotify).setText(resId)
    }

    fun setClickListener(reportClickListener: View.OnClickListener) {
        clickListener = reportClickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<View>(ModuleResources.id.vBufferingStuckReport).setOnClickListener {
            clickListener?.onClick(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The view's click handler is cleared on detach and set again on attach; clickListener
        // is kept, so clicks keep working after re-attaching.
        findViewById<View>(ModuleResources.id.vBufferingStuckReport).setOnClickListener(null)
    }
}
