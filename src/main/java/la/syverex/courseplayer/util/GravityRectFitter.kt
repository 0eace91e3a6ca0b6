/*
 * Scales a content size uniformly so it fits inside a container rectangle while keeping its aspect
 * ratio, then places the scaled box against the container edges picked by the gravity bits. The
 * result is written into the caller's outBounds, and that same object is returned so one RectF can
 * be reused.
 */
package la.syverex.courseplayer.util

import android.graphics.RectF

object GravityRectFitter {

    // Gravity bits: 1 = left, 2 = top, 4 = right, 8 = bottom; an axis without a bit is centred.
    fun fitRect(
        gravity: Int,
        containerBounds: RectF,
        contentWidth: Int,
        contentHeight: Int,
        outBounds: RectF
    ): RectF {
        // The smaller ratio wins so both sides fit. For example, a 200x100 container and 50x50
        // content give min(4, 2) = 2, which makes a 100x100 box.
        val scale = minOf(containerBounds.width() / contentWidth, containerBounds.height() / contentHeight)
        val width = scale * contentWidth
        val height = scale * contentHeight

        val left: Float
        val top: Float
        val right: Float
        val bottom: Float

        // Left takes precedence when both horizontal bits are set, and top likewise takes
        // precedence over bottom.
        if (gravity and 1 != 0) {
            left = containerBounds.left
            right = left + width

            if (gravity and 2 != 0) {
                top = containerBounds.top
                bottom = top + height
            } else if (gravity and 8 != 0) {
                bottom = containerBounds.bottom
                top = bottom - height
            } else {
                top = containerBounds.top + (containerBounds.height() - height) / 2
                bottom = top + height
            }

        } else if (gravity and 4 != 0) {
            right = containerBounds.right
            left = right - width

            if (gravity and 2 != 0) {
                top = containerBounds.top
                bottom = top + height
            } else if (gravity and 8 != 0) {
                bottom = containerBounds.bottom
                top = bottom - height
            } else {
                top = containerBounds.top + (containerBounds.height() - height) / 2
                bottom = top + height
            }

        } else {
            // With neither horizontal bit set, the box is centred on both axes, so the top and
            // bottom bits have no effect in this branch.
            left = containerBounds.left + (containerBounds.width() - width) / 2
            top = containerBounds.top + (containerBounds.height() - height) / 2
            right = left + width
            bottom = top + height
        }
        outBounds.set(left, top, right, bottom)
        return outBounds
    }
}
