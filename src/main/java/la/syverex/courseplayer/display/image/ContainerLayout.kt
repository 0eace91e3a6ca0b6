/*
 * Computes where an image sits on screen. containerPosition picks a region: the whole viewport or
 * one of its quarters. That region is inset by paddings given as fractions of the viewport size,
 * and GravityRectFitter then fits the image into it using direction. Negative paddings push an
 * edge outward past the region's border. An invalid position is accepted at construction and only
 * throws when layout runs. The target rectangle is reused across calls, so layout allocates
 * nothing.
 */
package la.syverex.courseplayer.display.image

import android.graphics.RectF
import la.syverex.courseplayer.util.GravityRectFitter

/**
 * Container positions: 0 = whole viewport, 1 = top-left quarter, 2 = top-right quarter,
 * 3 = bottom-left quarter, 4 = bottom-right quarter.
 * Paddings are fractions of the viewport size.
 */
class ContainerLayout(
    private val containerPosition: Int,
    private val direction: Int,
    paddingLeftPercent: Float, paddingTopPercent: Float, paddingRightPercent: Float, paddingBottomPercent: Float,
) : LayoutStrategy {
    /**
     * Each side of this rectangle holds an inset fraction, not a coordinate.
     */
    private val padding = RectF()
    private val target = RectF()

    companion object {
        // This always builds a top-left-quarter layout.
        fun create(
            direction: Int,
            paddingLeft: Float, paddingTop: Float, paddingRight: Float, paddingBottom: Float
        ): ContainerLayout = ContainerLayout(1, direction, paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    init {
        padding.set(paddingLeftPercent, paddingTopPercent, paddingRightPercent, paddingBottomPercent)
    }

    /**
     * Example: a 0,0,1000,800 viewport with paddings 0.1, 0.1, -0.3, -0.2 at position 1 gives
     * pl=100, pt=80, pr=-300 and pb=-160. The resulting target is 100,80 to 500+300=800,
     * 400+160=560.
     */
    override fun layout(viewportBounds: RectF, imageWidth: Int, imageHeight: Int, position: RectF) {
        // Horizontal paddings scale with the viewport width and vertical ones with its height.
        // Right and bottom paddings are measured inward from those edges.
        val pl = padding.left * viewportBounds.width()
        val pt = padding.top * viewportBounds.height()
        val pr = padding.right * viewportBounds.width()
        val pb = padding.bottom * viewportBounds.height()

        when (containerPosition) {
            0 -> {
                target.set(
                    viewportBounds.left + pl,
                    viewportBounds.top + pt,
                    viewportBounds.right - pr,
                    viewportBounds.bottom - pb,
                )
            }

            1 -> {
                target.set(
                    viewportBounds.left + pl,
                    viewportBounds.top + pt,
                    viewportBounds.centerX() - pr,
                    viewportBounds.centerY() - pb,
                )
            }

            2 -> {
                target.set(
                    viewportBounds.centerX() + pl,
                    viewportBounds.top + pt,
                    viewportBounds.right - pr,
                    viewportBounds.centerY() - pb,
                )
            }

            3 -> {
                target.set(
                    viewportBounds.left + pl,
                    viewportBounds.centerY() + pt,
                    viewportBounds.centerX() - pr,
                    viewportBounds.bottom - pb,
                )
            }

            4 -> {
                target.set(
                    viewportBounds.centerX() + pl,
                    viewportBounds.centerY() + pt,
                    viewportBounds.right - pr,
                    viewportBounds.bottom - pb,
                )
            }

            else -> throw IllegalArgumentException("Invalid container position: $containerPosition")
        }

        // viewportBounds is fully read into target before this call. That matters because
        // ImageElement passes the same RectF as both viewportBounds and position.
        GravityRectFitter.fitRect(direction, target, imageWidth, imageHeight, position)
    }
}
