/*
 * Resizes a frame layout so that its measured size matches a target width-to-height ratio,
 * following a resize mode. setAspectRatio and the resizeMode setter request a new layout only when
 * the value actually changes. The mode can also come from the resize_type XML attribute read in
 * init. onMeasure first measures normally. Unless the mode is 3 or no positive ratio is set, it
 * then measures again with exact sizes chosen by the mode.
 */
package com.syverex.la.playerui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class AspectRatioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Largest relative mismatch accepted between the target and the measured ratio; 0.01 means
         * within 1%.
         */
        private var ratioTolerance = 0.01f
    }

    /**
     * Represents a mode for resizing the content to the view:
     * 0 fit, 1 fixed width, 2 fixed height, 3 fill, 4 zoom.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ResizeMode

    // Fields //////////////////////////////////////////////////////////////////////////////////////

    private var aspectRatio: Float = 0.toFloat()
    var resizeMode: Long = 0L
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    // Constructors ////////////////////////////////////////////////////////////////////////////////

    init {

        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout, 0, 0)
            try {
                resizeMode = a.getInt(R.styleable.AspectRatioFrameLayout_resize_type, 0).toLong()
            } finally {
                a.recycle()
            }
        }
    }

    // FrameLayout /////////////////////////////////////////////////////////////////////////////////

    /**
     * Set the aspect ratio that this [AspectRatioFrameLayout] should satisfy.
     *
     * @param widthHeightRatio The width to height ratio.
     */
    fun setAspectRatio(widthHeightRatio: Float) {
        if (aspectRatio != widthHeightRatio) {
            aspectRatio = widthHeightRatio
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Mode 3 fills the space, and a ratio of zero or less means none is set, so the normal
        // measurement stands.
        if (resizeMode == 3L || aspectRatio <= 0) {
            return
        }
        var width = measuredWidth
        var height = measuredHeight
        val viewAspectRatio = width.toFloat() / height
        // This is positive when the target is wider than the view. Example: a ratio of 16/9 ≈
        // 1.778 in a 1000x1000 view gives 0.778.
        val aspectDeformation = aspectRatio / viewAspectRatio - 1
        if (Math.abs(aspectDeformation) <= ratioTolerance) {
            return
        }
        when (resizeMode) {
            // Mode 1 keeps the width and derives the height; mode 2 below keeps the height and
            // derives the width.
            1L -> height = (width / aspectRatio).toInt()
            2L -> width = (height * aspectRatio).toInt()
            // Zoom mode grows one side past the bounds. In the 1000x1000 example the width becomes
            // 1000 × 1.778 = 1777.
            4L -> if (aspectDeformation > 0) {
                width = (height * aspectRatio).toInt()
            } else {
                height = (width / aspectRatio).toInt()
            }
            else -> if (aspectDeformation > 0) {
                height = (width / aspectRatio).toInt()
            } else {
                width = (height * aspectRatio).toInt()
            }
        }
        // Measures again with EXACTLY specs so the children are laid out at the adjusted size.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

}
