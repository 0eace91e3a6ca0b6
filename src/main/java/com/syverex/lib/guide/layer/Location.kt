package com.syverex.lib.guide.layer

import android.graphics.Rect
import android.view.View

/**
 * Where an extra view sits relative to its highlight: above or below it, with its right edge on
 * the highlight's right edge, or exactly over it. The offsets given with the view are added
 * after placing.
 */
enum class Location {
    TO_TOP,
    TO_BOTTOM,
    ALIGN_RIGHT,
    COVER;

    companion object {
        /**
         * The view's bounds in screen coordinates; empty at the view's position before it is laid
         * out.
         */
        @JvmStatic
        fun rectOf(view: View): Rect {
            val position = IntArray(2)
            view.getLocationOnScreen(position)
            return Rect(position[0], position[1], position[0] + view.width, position[1] + view.height)
        }
    }
}
