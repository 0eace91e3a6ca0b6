/*
 * Defines an editing overlay that receives image bounds, a listener, per-frame prepare and draw
 * calls, and touch events.
 */
package la.syverex.courseplayer.display.image

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent

interface EditorHandler {
    interface EditorListener

    fun setBounds(newBounds: RectF?)
    fun registerListener(editorListener: EditorListener?)
    fun prepare(imageBounds: RectF)
    fun draw(canvas: Canvas, paint: Paint)
    fun handleTouch(event: MotionEvent): Boolean
}
