/*
 * Shows guide layers one at a time as full-size views over a FrameLayout. addLayer links the
 * layers, and popLayer jumps back to the first one and shows it. next swaps the shown layer for
 * its successor, and all of these move the currentLayer cursor.
 */
package com.syverex.la.lib.guide

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.syverex.lib.guide.layer.BaseGuideLayer

class Guide private constructor(var parentView: FrameLayout) : GuideNavigator {

    private var context: Context = parentView.context

    private var currentLayer: BaseGuideLayer? = null

    // every added layer keeps the first layer as its previous one
    fun addLayer(layer: BaseGuideLayer): Guide {
        layer.controller = this
        currentLayer?.let {
            it.next = layer
            layer.previous = it.previous
        } ?: let { layer.previous = layer }
        currentLayer = layer
        return this
    }

    fun popLayer() {
        currentLayer?.previous?.let {
            currentLayer = it
            showLayer()
            return
        }
        // Reached only if no layer was added, since addLayer always sets previous.
        throw IllegalArgumentException("GuideLayers is null. Have you added your layer?")
    }

    fun getCurrentLayer() = currentLayer

    private fun showLayer() {
        parentView.post {
            parentView.addView(currentLayer?.obtainView(context), FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT))

            currentLayer?.onEnter()
        }
    }

    override fun next() {
        hideLayer()
        // Without a next layer, the view is removed and currentLayer stays on the last layer.
        currentLayer?.next?.let {
            currentLayer = it
            showLayer()
        }
    }

    fun hideLayer() {
        currentLayer?.onExit()
        // Removal only works if obtainView returns the same view that showLayer added.
        currentLayer?.obtainView(context)?.let {
            parentView.removeView(it)
        }
    }

    companion object Builder {
        fun from(parentView: FrameLayout): Guide {
            return Guide(parentView)
        }

        fun from(activity: Activity): Guide {
            return from(activity.window.decorView as FrameLayout)
        }
    }
}
