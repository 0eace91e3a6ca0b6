/*
 * Shows one image file inside a DisplayViewport and hands bounds, drawing and touches to an
 * EditorHandler. It registers with both at construction. setImage and view size changes recompute
 * the bounds. Bounds come either from the caller or from layoutStrategy applied to the viewport
 * rectangle. The bitmap is decoded synchronously once per image, and loadFailed blocks retries
 * until the next setImage.
 */
package la.syverex.courseplayer.display.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.net.Uri
import android.view.MotionEvent
import la.syverex.courseplayer.display.DisplayViewport

class ImageElement @JvmOverloads constructor(
    private val display: DisplayViewport,
    private val editorHandler: EditorHandler,
    private val layoutStrategy: LayoutStrategy = ContainerLayout.create(3, 0.1f, 0.1f, -0.3f, -0.2f)
) : DisplayViewport.ViewportListener, EditorHandler.EditorListener {
    interface ImageListener : EditorHandler.EditorListener

    private val listeners = mutableListOf<ImageListener>()

    private var uri: Uri? = null
    private val bounds = RectF()
    private var bitmap: Bitmap? = null
    /**
     * This flag stops repeated decode attempts for a file that failed to decode.
     */
    private var loadFailed = false

    init {
        display.addListener(this)
        editorHandler.registerListener(this)
    }

    fun setImage(uri: Uri, bounds: RectF?) {
        this.uri = uri
        bitmap = null
        loadFailed = false
        updateBounds(bounds)
    }

    private fun updateBounds(bounds: RectF?) {
        val vw = display.viewWidth
        val vh = display.viewHeight
        val curUri = this.uri
        // A zero-sized view empties the bounds and recycles the bitmap. Because loadFailed stays
        // false, the next nonzero size decodes the image again.
        if (vw > 0 && vh > 0) {
            if (bounds == null || bounds.isEmpty) {
                val size: Point? = curUri?.let {
                    BitmapLoader.getImageSize(it)
                }
                this.bounds.set(0f, 0f, display.viewWidth.toFloat(), display.viewHeight.toFloat())
                // Shifting by the display offset puts the bounds in the display's coordinate
                // space.
                this.bounds.offset(display.offsetX.toFloat(), display.offsetY.toFloat())
                // With no image set, the bounds stay the full viewport rectangle. The same RectF
                // serves as both input and output here.
                size?.let { pt ->
                    layoutStrategy.layout(this.bounds, pt.x, pt.y, this.bounds)
                }
            } else {
                this.bounds.set(bounds)
            }

            if (curUri != null && bitmap == null && !loadFailed) {
                // The decode is sized to the current bounds. Later resizes keep the existing
                // bitmap, and drawBitmap rescales it.
                bitmap = BitmapLoader.decodeScaled(curUri, this.bounds.width().toInt(), this.bounds.height().toInt())
                loadFailed = bitmap == null
            }
        }
        else {
            this.bounds.setEmpty()
            bitmap?.recycle()
            bitmap = null
        }


        // The editor receives the bounds even when they are empty.
        editorHandler.setBounds(this.bounds)
    }

    fun handleTouch(event: MotionEvent): Boolean = editorHandler.handleTouch(event)

    /**
     * Renders the image and its editor overlay
     *
     * Renders in the following order:
     * 1. Bitmap image
     * 2. Editor controls/gizmos
     *
     * @param canvas The canvas to draw on
     * @param paint The paint to use for drawing
     */
    fun draw(canvas: Canvas, paint: Paint) {
        // prepare runs only when there is a bitmap, but the editor overlay is drawn either way.
        bitmap?.let {
            editorHandler.prepare(bounds)

            // With a null source rectangle, the whole bitmap is stretched to the bounds.
            canvas.drawBitmap(it, null, bounds, paint)
        }
        editorHandler.draw(canvas, paint)
    }


    override fun onViewSizeChanged(width: Int, height: Int) {
        // Passing null replaces any caller-supplied bounds with the layout result.
        updateBounds(null)
    }

    override fun onScrollSizeChanged(width: Int, height: Int) {

    }

    override fun onSourceSizeChanged(width: Int, height: Int) {

    }

    override fun onOffsetChanged(x: Int, y: Int) {

    }

    /**
     * The list accepts duplicates, and remove drops only the first match.
     */
    fun addListener(listener: ImageListener): Boolean {
        return listeners.add(listener)
    }

    fun removeListener(listener: ImageListener): Boolean
    {
        return listeners.remove(listener)
    }
}
