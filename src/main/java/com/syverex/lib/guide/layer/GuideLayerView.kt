package com.syverex.lib.guide.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * The view of one HighlightLayer: dims the screen, lets the draw callback cut each highlight out
 * of the dimming, places the extra views beside their highlight and reports taps by highlight
 * index (-1 for a tap outside every highlight). Highlights are kept in screen coordinates.
 */
class GuideLayerView(context: Context) : FrameLayout(context) {

    private class ExtraView(val view: View, val index: Int, val x: Int, val y: Int,
                            val locations: List<Location>)

    private val highlights = ArrayList<Rect>()
    private val extraViews = ArrayList<ExtraView>()
    // Clears the dimming wherever the callback draws with it.
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var drawCallBack: ((Int, Rect, Canvas, Paint) -> Unit)? = null
    private var targetClickListener: ((Int) -> Unit)? = null

    init {
        setWillNotDraw(false)
        isClickable = true
    }

    fun setDrawCallBack(callBack: (index: Int, rect: Rect, canvas: Canvas, paint: Paint) -> Unit) {
        drawCallBack = callBack
    }

    fun setTargetClickListener(listener: (index: Int) -> Unit) {
        targetClickListener = listener
    }

    /**
     * The highlight gets the next index, in the order of the calls.
     */
    fun addHighlight(rect: Rect) {
        highlights.add(Rect(rect))
        requestLayout()
        invalidate()
    }

    /**
     * Shows view beside the highlight of the given index; it stays hidden until that highlight
     * has been added.
     */
    fun addHighlight(view: View, index: Int, x: Int, y: Int, locations: List<Location>) {
        extraViews.add(ExtraView(view, index, x, y, locations))
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    private fun localRect(index: Int): Rect? {
        val rect = highlights.getOrNull(index) ?: return null
        val root = Location.rectOf(this)
        return Rect(rect).apply { offset(-root.left, -root.top) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (extra in extraViews) {
            if (Location.COVER in extra.locations) {
                val target = highlights.getOrNull(extra.index) ?: continue
                extra.view.measure(MeasureSpec.makeMeasureSpec(target.width(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(target.height(), MeasureSpec.EXACTLY))
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for (extra in extraViews) {
            val target = localRect(extra.index)
            if (null == target) {
                extra.view.layout(0, 0, 0, 0)
                continue
            }
            val width = extra.view.measuredWidth
            val height = extra.view.measuredHeight
            var l = target.left
            var t = target.top
            for (location in extra.locations) {
                when (location) {
                    Location.TO_TOP -> t = target.top - height
                    Location.TO_BOTTOM -> t = target.bottom
                    Location.ALIGN_RIGHT -> l = target.right - width
                    Location.COVER -> {
                        l = target.left
                        t = target.top
                    }
                }
            }
            l += extra.x
            t += extra.y
            extra.view.layout(l, t, l + width, t + height)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn into its own layer so that CLEAR removes only the dimming.
        @Suppress("DEPRECATION")
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null,
                Canvas.ALL_SAVE_FLAG)
        canvas.drawColor(DIM_COLOR)
        highlights.forEachIndexed { index, rect ->
            val callBack = drawCallBack
            if (null == callBack) {
                localRect(index)?.let { canvas.drawRect(it, paint) }
            } else {
                callBack(index, Rect(rect), canvas, paint)
            }
        }
        canvas.restoreToCount(saveCount)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch is consumed, so nothing below the guide reacts while it is shown.
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            targetClickListener?.invoke(highlights.indexOfFirst { it.contains(x, y) })
        }
        return true
    }

    companion object {
        private const val DIM_COLOR = 0xB3000000.toInt()
    }
}
