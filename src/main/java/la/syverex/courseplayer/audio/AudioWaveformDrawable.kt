/*
 * Draws a horizontally scrolling audio waveform with a time ruler, a playhead and edge glows.
 * setSize allocates a bitmap, and buildBaseCanvas prerenders the background, ruler ticks and
 * dashed centre line into it, then creates the edge effects and the EditableSound; both calls must
 * run before draw or any gesture, since those fields are lateinit. draw copies the bitmap, then
 * overlays the second labels, the bar lines, the playhead and the glows. Drags move scrollX in
 * milliseconds, moving the playhead and previewing through view.timeline, and a later single tap
 * seeks there. EditableSound builds line arrays on a background thread and swaps them in for draw
 * to read.
 */
package la.syverex.courseplayer.audio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.support.v4.view.ViewCompat
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.EdgeEffect
import android.widget.OverScroller
import java.nio.ByteBuffer

class AudioWaveformDrawable(private val context: Context, private val view: AbsVisualAudioView)
    : Drawable() {
    /**
     * These live in the companion, so every instance shares them; waveHeight keeps the height set
     * by the first buildBaseCanvas that found it at zero.
     */
    companion object {
        private var waveHeight = 0f
        private var sampleScale = 181 / 7.0f
    }

    private val density = context.resources.displayMetrics.density
    private val timeTextBuilder = StringBuilder()
    private var dimensions = IntArray(2)

    /**
     * Pixel sizes scale with density, and barWidth plus barGap is the step from one bar to the
     * next, 6.75 px at density 3.
     */
    private val startX = density * 6.5f
    private val topPadding = density * 2
    private val labelPadding = topPadding
    private val backgroundColor = Color.parseColor("#3296FA")
    private val barGap = density * 0.75f
    private val barWidth = density * 1.5f
    private val circleRadius = density * 3.8f

    /**
     * lbPaint strokes the non-redo bars and redoPaint strokes the redo bars, both as lines one bar
     * wide.
     */
    private val lbPaint by lazy {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.strokeWidth = barWidth
        paint.style = Paint.Style.STROKE
        paint
    }

    private val redoPaint by lazy {
        val paint = Paint()
        paint.color = Color.parseColor("#F5A623")
        paint.strokeWidth = barWidth
        paint.style = Paint.Style.STROKE
        paint
    }

    private val borderPaint by lazy {
        val paint = Paint()
        paint.color = Color.parseColor("#98CAFC")
        paint.strokeWidth = density * 1.5f
        paint.style = Paint.Style.STROKE
        paint
    }

    /**
     * tiPaint draws the playhead line and its knob; barWidth, the later assignment, is the stroke
     * width that takes effect.
     */
    private val tiPaint by lazy {
        val paint = Paint()
        paint.color = Color.parseColor("#FFDD33")
        paint.strokeWidth = density * .75f
        paint.strokeWidth = barWidth
        paint
    }

    private val textPaint by lazy {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.textSize = density * 10
        paint.isAntiAlias = true
        paint
    }

    private val equilibriumLinePaint by lazy {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#59AAFB")
        paint.strokeWidth = density * .75f
        paint.pathEffect = DashPathEffect(floatArrayOf(density * 1.5f, density * .75f), 0f)
        paint
    }

    private val path = Path()
    private val clipBounds = Rect()
    private val items = mutableListOf<Any>()
    private val byteBuffer by lazy { ByteBuffer.allocate(2) }

    private val scroller = OverScroller(context)
    private lateinit var edgeEffectLeft: EdgeEffect
    private lateinit var edgeEffectRight: EdgeEffect

    private var leftPulled = false
    private var rightPulled = false
    private lateinit var sound: EditableSound
    /**
     * Set by any drag over a non-empty sound and cleared by the tap that seeks, so a tap seeks at
     * most once per drag.
     */
    private var seekPending = false
    private var lastDrawTime = 0L
    /**
     * timeSpan is the number of whole seconds the ruler covers, and tickSpacing is the pixel
     * distance between one-second ticks.
     */
    private var timeSpan = 0
    private var tickSpacing = 0f

    /**
     * scrollX is a time offset in milliseconds, not pixels, and may go negative.
     */
    private var scrollX = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    private lateinit var bitmap: Bitmap
    private lateinit var baseCanvas: Canvas
    private var textHeight = 0
    private var centerY = 0f

    /**
     * The host view is expected to feed this listener from a GestureDetector; it uses edge effects
     * and sound, so buildBaseCanvas must have run first.
     */
    val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Returning true claims the gesture so later scroll and tap events arrive, and
        // forceFinished stops any running fling.
        override fun onDown(e: MotionEvent): Boolean {
            releaseEdgeEffects()
            scroller.forceFinished(true)
            ViewCompat.postInvalidateOnAnimation(view)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            var scrolled = false
            if (!sound.isEmpty) {
                seekPending = true
                clipBounds.right = viewWidth
                // A drag across the full width moves by computeDuration; with viewWidth 1000,
                // duration 20000 and distanceX 50, scrollX grows by 1000 ms.
                val delta = distanceX / viewWidth * computeDuration()
                scrollX += delta
                // With maxScroll 30000 and duration 20000, the range is max(-30000, -10000) =
                // -10000 up to max(0, 20000) = 20000.
                scrollX = Math.min(Math.max(Math.max(-maxScroll, -computeDuration() / 2), scrollX),
                        Math.max(0f, maxScroll - computeDuration() / 2)
                )
                // The playhead sits half a duration past scrollX, at mid ruler; in the example
                // above, scrollX -10000 gives 0 and 20000 gives 30000.
                playheadPosition = if (maxScroll < computeDuration()/2) {
                    scrollX + maxScroll
                } else {
                    scrollX + computeDuration()/2
                }
                // Only a playhead strictly inside (0, maxScroll) counts as scrolled; at either end
                // the drag goes to an edge glow instead.
                scrolled = playheadPosition > 0 && playheadPosition < maxScroll
                if (scrolled) {
                    if(view.timeline.canPreview()) {
                        view.timeline.preview(Math.floor(playheadPosition.toDouble()).toFloat().toLong())
                    }

                    sound.scheduleRebuild()
                }
            }
            // A finger moving right gives a negative distanceX, which pulls the left glow by that
            // fraction of the width.
            if(!scrolled && distanceX < 0) {
                leftPulled = true
                edgeEffectLeft.onPull(-distanceX / viewWidth)
            }
            if(!scrolled && distanceX > 0) {
                rightPulled = true
                edgeEffectRight.onPull(distanceX / viewWidth)
            }

            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if(seekPending) {
                view.timeline.seekTo(playheadPosition.toLong())
                seekPending = false
            }
            return super.onSingleTapUp(e)
        }
    }

    var maxScroll = 0f
        private set
    private var playheadPosition = 0f

    /**
     * dimensions[0] is the width and dimensions[1] the height; RGB_565 has no alpha, which matches
     * getOpacity.
     */
    fun setSize(dimensions: IntArray) {
        bitmap = Bitmap.createBitmap(dimensions[0], dimensions[1], Bitmap.Config.RGB_565)
        baseCanvas = Canvas(bitmap)
        this.dimensions = dimensions
        this.viewWidth = this.dimensions[0]
        this.viewHeight = this.dimensions[1]
    }

    /**
     * Read again on each access, so sampleRate and sampleCount follow the toolkit's current
     * values.
     */
    private val toolkitInfo: IToolkit.PatAudioInfo
        get() = view.toolkit.patAudioInfo()

    private val sampleRate: Int
        get() = toolkitInfo.sampleRate

    private val sampleCount: Int
        get() = toolkitInfo.sampleCount

    /**
     * The milliseconds covered by one bar. With sampleCount 1024 and
     * sampleRate 16000, 2048 / 16000 * 1000 gives 128 ms. The integer part is computed before the
     * float conversion.
     */
    private val millisPerBar: Float
        get() = sampleCount * 4 / 2 * 1f / sampleRate * 1000


    override fun draw(canvas: Canvas) {
        lastDrawTime = System.currentTimeMillis()
        // Nothing is drawn while sampleScale is zero.
        if (null != canvas && 0f.compareTo(sampleScale) != 0) {
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            val timeTextY = 8 * density + getTextHeight()
            for (i in 0..timeSpan step 5) {
                val lineX = startX + tickSpacing * i
                if (i % 5 == 0) {
                    // Labels stay at fixed x and only their values shift, by whole seconds of
                    // scrollX; scrollX 12500 makes the label at i = 5 read 00'17". Negative values
                    // get no label.
                    if (i + (scrollX / 1000).toInt() >= 0){
                        canvas.drawText(formatTime(i + (scrollX / 1000).toInt()), lineX + labelPadding, timeTextY, textPaint)
                    }
                }
            }

            val layers = canvas.save()
            canvas.clipRect(clipBounds)
            // Bars move by whole bars only: at 128 ms per bar, scrollX 1000 shifts them 7 steps
            // left of startX, and clipBounds keeps them inside the ruler area.
            canvas.translate(-(scrollX / millisPerBar).toInt() * (barWidth + barGap) + startX, 0f)
            canvas.drawLines(sound.solidPoints, lbPaint)
            canvas.drawLines(sound.dottedPoints, redoPaint)
            canvas.restoreToCount(layers)

            // The playhead uses the unrounded offset from scrollX, so it moves smoothly while the
            // bars jump a whole bar at a time.
            val playheadLineX = startX + (barWidth + barGap) * ((playheadPosition - scrollX) / millisPerBar)
            canvas.drawLine(playheadLineX, circleRadius, playheadLineX, viewHeight.toFloat(), tiPaint)
            canvas.drawCircle(playheadLineX, circleRadius, circleRadius, tiPaint)

            drawEdgeEffects(canvas)
        }
    }

    /**
     * Glows are drawn sideways by rotating the canvas, so width and height are passed swapped;
     * EdgeEffect.draw returning true means it is still animating, so another frame is posted.
     */
    private fun drawEdgeEffects(canvas : Canvas) {
        var invalidateNeeded = false
        if (!edgeEffectLeft.isFinished) {
            val restoreCount = canvas.save()
            canvas.translate(0f, viewHeight.toFloat())
            canvas.rotate(-90f, 0f, 0f)
            edgeEffectLeft.setSize(viewHeight, viewWidth)
            if (edgeEffectLeft.draw(canvas)) {
                invalidateNeeded = true
            }
            canvas.restoreToCount(restoreCount)
        }
        if (!edgeEffectRight.isFinished) {
            val restoreCount = canvas.save()
            canvas.translate(view.width.toFloat(), clipBounds.top.toFloat())
            canvas.rotate(90f, 0f, 0f)
            edgeEffectRight.setSize(viewHeight, viewWidth)
            if (edgeEffectRight.draw(canvas)) {
                invalidateNeeded = true
            }
            canvas.restoreToCount(restoreCount)
        }

        if (invalidateNeeded) {
            ViewCompat.postInvalidateOnAnimation(view)
        }
    }

    /**
     * Caches the ascent of "0" on first use, and a zero height counts as not yet measured.
     */
    private fun getTextHeight(): Int {
        if (textHeight > 0) {
            return textHeight
        }
        val bounds = Rect()
        textPaint.getTextBounds("0", 0, 1, bounds)
        textHeight = Math.abs(bounds.top)
        return textHeight
    }


    /**
     * Formats seconds as minutes'seconds" with two digits each; 75 gives 01'15", and -75 gives
     * -01'15" because the truncated quotient and remainder are both made positive.
     */
    private fun formatTime(t : Int) : String {
        timeTextBuilder.clear()
        val m = Math.abs(t / 60)
        val s = Math.abs(t % 60)
        if (t < 0) {
            timeTextBuilder.append("-")
        }
        return timeTextBuilder.append(if (m >= 10) m.toString() else "0" + m).append("'")
                .append(if (s >= 10) s.toString() else "0" + s).append("\"").toString()
    }

    fun buildBaseCanvas() {
        // Returns before any lateinit field is set when the size or the audio info is still zero.
        if (isSizeInvalid()) {
            return
        }

        // k is how many bar steps fit the width, with density times 2.25 equal to barWidth plus
        // barGap. With width 1080, density 3, sampleCount 1024 and sampleRate 16000, k is 160 and
        // timeSpan is 160 * 512 / 16000 * 4 = 20.48, or 20, and tickSpacing is 7.8125 * 6.75 =
        // 52.7 px.
        val k = viewWidth / (density * 2.25f)
        val n = sampleCount / 2
        timeSpan = (k * n / sampleRate * 4).toInt()
        tickSpacing = 1f * sampleRate / n / 4 * (barWidth + barGap)

        Log.d("KklAudioRecorder", "time span: $timeSpan, seconds gap: $tickSpacing")

        baseCanvas.drawColor(backgroundColor)
        baseCanvas.drawLine(startX, topPadding, viewWidth.toFloat(), topPadding, borderPaint)
        val timeTextY = 8 * density + getTextHeight()

        // One tick per second, with every fifth one drawn longer to mark a label.
        for (i in 0..timeSpan) {
            val lineX = startX + tickSpacing * i
            if (i % 5 != 0) {
                baseCanvas.drawLine(lineX, topPadding, lineX, 6 * density, borderPaint)
            } else {
                baseCanvas.drawLine(lineX, topPadding - barWidth / 2, lineX, 12 * density, borderPaint)
            }
        }

        // The wave's centre lies midway between the label baseline and the bottom edge.
        centerY = (viewHeight + timeTextY) / 2

        if (waveHeight == 0f) {
            waveHeight = viewHeight - timeTextY
        }

        // The control point equals the end point, so the curve is a straight line; path is never
        // reset, so each call appends to it.
        path.moveTo(startX, centerY)
        path.quadTo(viewWidth.toFloat(), centerY, viewWidth.toFloat(), centerY)
        baseCanvas.drawPath(path, equilibriumLinePaint)

        // Created here rather than at construction, so gestures and draw depend on buildBaseCanvas
        // having run.
        edgeEffectLeft = EdgeEffect(context)
        edgeEffectRight = EdgeEffect(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edgeEffectLeft.color = -16776961 // blue
            edgeEffectRight.color = -16776961
        }

        // A new EditableSound replaces any earlier one together with its segments.
        sound = EditableSound(sampleRate)
        clipBounds.set((startX - barWidth / 2).toInt(), topPadding.toInt(), clipWidth, viewHeight)
    }

    private fun isSizeInvalid(): Boolean {
        return sampleCount == 0 || sampleRate == 0 || viewWidth == 0 || viewHeight == 0
    }

    /**
     * Rounds timeSpan down to a multiple of five seconds, in milliseconds: 23 gives 20000.
     */
    private fun computeDuration() = timeSpan / 5 * 5 * 1000f

    private fun releaseEdgeEffects() {
        rightPulled = false
        leftPulled = false
        edgeEffectLeft.onRelease()
        edgeEffectRight.onRelease()
    }

    /**
     * -1 is PixelFormat.OPAQUE, since the bitmap fills every pixel.
     */
    override fun getOpacity(): Int {
        return -1
    }

    /**
     * Alpha and colour filters are ignored.
     */
    override fun setAlpha(i: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * Pixel width of computeDuration worth of bars: 20000 / 128 * 6.75 gives 1054.
     */
    private val clipWidth: Int
        get() = (computeDuration() / millisPerBar * (barWidth + barGap)).toInt()

    /**
     * Keeps the segments and turns them into line arrays; the arrays are volatile because the
     * background thread writes them and draw reads them.
     */
    inner class EditableSound(private val capacity: Int) {
        @Volatile var solidPoints = FloatArray(0)
            private set
        @Volatile var dottedPoints = FloatArray(0)
            private set
        private val segments = mutableListOf<Decibel>()
        private var selectedIndex = -1
        private var lastX = -1f
        private val handler by lazy {
            val thread = HandlerThread("AudioViewDrawingThread")
            thread.start()
            Handler(thread.looper)
        }

        private var lastSegment = Decibel(0, 0)

        val isEmpty get() = segments.isEmpty()

        fun scheduleRebuild() {
            // Rebuilding runs on a background thread started lazily on first use. The arrays are
            // filled fresh and then replaced, never written in place.
            handler.post { rebuildPoints() }
        }

        // Each segment becomes one vertical line of four floats, x0, y0, x1, y1, at x = index
        // times the bar step. Solid and redo bars therefore keep their own slots even though they
        // are split into two arrays.
        private fun rebuildPoints() {
            if (segments.isEmpty()) {
                solidPoints = FloatArray(0)
                dottedPoints = FloatArray(0)
                return
            }

            val solidCount = segments.count { !it.isRedo }

            val solidPoints = FloatArray(solidCount * 4)
            val dottedCount = segments.size - solidCount

            val dottedPoints = FloatArray(dottedCount * 4)

            var solidIndex = 0
            var dottedIndex = 0
            segments.forEachIndexed { index, s ->
                val lineHeight = s.loudness / sampleScale * waveHeight
                if (s.isRedo) {
                    dottedPoints[dottedIndex * 4] = index * (barWidth + barGap)
                    dottedPoints[dottedIndex * 4 + 1] = centerY - lineHeight / 2
                    dottedPoints[dottedIndex * 4 + 2] = dottedPoints[dottedIndex * 4]
                    dottedPoints[dottedIndex * 4 + 3] = centerY + lineHeight / 2
                    dottedIndex++
                } else {
                    solidPoints[solidIndex * 4] = index * (barWidth + barGap)
                    solidPoints[solidIndex * 4 + 1] = centerY - lineHeight / 2
                    solidPoints[solidIndex * 4 + 2] = solidPoints[solidIndex * 4]
                    solidPoints[solidIndex * 4 + 3] = centerY + lineHeight / 2
                    solidIndex++
                }
            }
            // The references are swapped only after both arrays are filled, and the invalidate
            // then makes draw pick them up.
            this.solidPoints = solidPoints
            this.dottedPoints = dottedPoints
            ViewCompat.postInvalidateOnAnimation(view)
        }
    }
}
