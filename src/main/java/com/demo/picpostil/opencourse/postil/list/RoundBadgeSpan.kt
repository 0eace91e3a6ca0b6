/*
 * Draws the span's text over a filled circle sized from the line height, as a round number badge.
 * getSize measures the width with the line's own paint. draw may switch to the configured text
 * size and scale the circle and baseline shift by the size ratio. It then restores the paint's
 * color and size, so the text that follows is unaffected.
 */
package com.demo.picpostil.opencourse.postil.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.text.style.ReplacementSpan

class RoundBadgeSpan(context: Context, contextSize: Int?, bgColorResId: Int, textColorResId: Int) : ReplacementSpan() {

    private var textSize: Int? = contextSize
    private val backgroundColor: Int = ContextCompat.getColor(context, bgColorResId)
    private val textColor: Int = ContextCompat.getColor(context, textColorResId)
    private var mTextSize = 1.0f
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return paint.measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val preColor = paint.color
        val preSize = paint.textSize
        val bottomY = paint.fontMetrics.bottom
        val diffBottomMyBottom = bottom - top //span所在内容总高度,也是行高

        // Half the line height less one pixel, so a 40 px line gives radius 19 before scaling.
        val circleRadius = diffBottomMyBottom.toFloat() / 2 - 1
        // Example: a configured size of 24 on a 36 px paint scales by about 0.67; with no size
        // given, the first draw stores the paint size and every later draw takes this branch.
        if (textSize != null) {
            //自己决定的背景圆大小，字体大小也按比例处理
            mTextSize = textSize!! / paint.textSize
        } else {
            //未设置时取paint当前字号
            textSize = paint.textSize.toInt()
        }
        // Capping the ratio at 1 keeps the circle from outgrowing the line.
        if (mTextSize>1){
            mTextSize=1f
        }
        paint.textSize = textSize!!.toFloat() //大小为设定值
        val dx = paint.measureText(text, start, end) / 2
        val dy = (diffBottomMyBottom.toFloat() - (paint.fontMetrics.bottom - paint.fontMetrics.top)) / 2
        paint.color = backgroundColor
        canvas.drawCircle(x + dx, bottomY + y - diffBottomMyBottom / 2, circleRadius * mTextSize, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x, y - dy * mTextSize, paint)
        paint.color = preColor
        paint.textSize = preSize
    }

}
