/*
 * Places an image of a given pixel size within viewport bounds.
 */
package la.syverex.courseplayer.display.image

import android.graphics.RectF

fun interface LayoutStrategy {
    fun layout(viewportBounds: RectF, imageWidth: Int, imageHeight: Int, position: RectF)
}
