/*
 * Highlights targets on a GuideLayerView as one guide step. Targets come as rects or as views that
 * are measured after layout, and extra views can be placed around the latest target. The layer
 * view calls back to draw each target, trying the custom DrawCallback before a plain rectangle. It
 * also reports clicks, which by default advance the navigator.
 */
package com.syverex.lib.guide.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import com.syverex.la.lib.guide.GuideNavigator

class HighlightLayer(context: Context):BaseGuideLayer() {
    companion object {
        private val DEFAULT_DRAW_CALLBACK = object : DrawCallback {
            override fun draw(index: Int, rect: Rect, canvas: Canvas, paint: Paint): Boolean {
                canvas.drawRect(rect, paint)
                return true
            }

        }
        private val DEFAULT_CLICK_LISTENER = object : ClickListener {
            override fun onClick(index: Int, controller: GuideNavigator) {
                controller.next()
            }
        }
    }

    private var targetCount = 0
    private val layerView: GuideLayerView
    private var exitAnimation: Animation? = null
    private var enterAnimation: Animation? = null
    var drawCallback: DrawCallback? = null
    /**
     * The default handler calls next on controller, which must be set before the first click.
     */
    var clickListener: ClickListener? = DEFAULT_CLICK_LISTENER

    /**
     * The view's rect is read in a posted task after it has been laid out, while the count rises
     * at once.
     */
    fun addHighlight(view: View):HighlightLayer{
        targetCount ++
        view.post {
            layerView.addHighlight(Location.rectOf(view))
        }
        return this
    }

    fun addHighlight(rect: Rect):HighlightLayer{
        targetCount ++
        layerView.addHighlight(rect)
        return this
    }

    /**
     * Attaches the view to the most recently added target, index targetCount - 1, so after two
     * addHighlight calls it goes with index 1.
     */
    fun addHighlight(view: View, x: Int, y: Int, vararg locations: Location): HighlightLayer{
        layerView.addHighlight(view,targetCount -1,x,y, locations.asList())
        return this
    }

    init {
        layerView = GuideLayerView(context)
        layerView.setDrawCallBack { index, rect, canvas, paint -> drawHighlight(index,rect,canvas,paint) }
        layerView.setTargetClickListener { index -> notifyClick(index) }
    }

    override fun onExit() {
        exitAnimation?.run { layerView.startAnimation(this) }
        super.onExit()
    }

    override fun onEnter() {
        enterAnimation?.run { layerView.startAnimation(this) }
        super.onEnter()
    }

    override fun createView(context: Context): View {
        layerView.post { layerView.requestLayout() }
        return layerView
    }

    private fun notifyClick(index: Int) {
        clickListener?.onClick(index,controller)
    }

    private fun drawHighlight(index: Int, rect: Rect, canvas: Canvas, paint: Paint) {
        val root = Location.rectOf(layerView)
        // Shifts the rect in place into the layer view's coordinates: a target at left 100, top
        // 300 with the layer at left 0, top 75 is drawn at 100, 225.
        rect.offset(-root.left,-root.top)
        if (null == drawCallback || !(drawCallback!!.draw(index, rect, canvas, paint))) {
            DEFAULT_DRAW_CALLBACK.draw(index, rect, canvas, paint)
        }
    }

    interface ClickListener{
        fun onClick(index:Int, controller: GuideNavigator)
    }

    interface DrawCallback {
        // return true 表示已经处理，否则使用默认预案处理
        fun draw(index: Int, rect: Rect, canvas: Canvas, paint: Paint): Boolean
    }

}
