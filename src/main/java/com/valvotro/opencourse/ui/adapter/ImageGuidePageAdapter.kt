/*
 * Shows a fixed series of drawable images as pages of a guide pager, building each page view on
 * first use and keeping it cached by position. Destroyed pages are only detached from the
 * container, so a later visit reuses the same view. The last page alone shows a next button that
 * forwards clicks to the current listener, and every page uses the same indicator icon.
 */
package com.valvotro.opencourse.ui.adapter

import android.support.annotation.DrawableRes
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.valvotro.opencourse.R
import com.viewpagerindicator.IconPagerAdapter

class ImageGuidePageAdapter(var listener: android.view.View.OnClickListener?, @param:DrawableRes vararg views: Int) : PagerAdapter(), IconPagerAdapter {
    /**
     * Entry i is always the view for page i, because views are appended in position order and
     * never removed.
     */
    private val viewCache = ArrayList<View>()
    private var resourceIds: IntArray

    init {
        this.resourceIds = views
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Detaches only; the view stays cached for instantiateItem to reattach.
        container.removeView(viewCache[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Reuse the cached page view for this position when there is one
        var view: View? = null
        if (position < viewCache.size) {
            view = viewCache[position]
        }
        if (view == null) {
            // Fills any gap up to the requested position, e.g. asking for page 3 with one cached
            // view builds pages 1, 2 and 3.
            while (viewCache.size <= position) {
                viewCache.add(makeView(container, viewCache.size))
            }
            view = viewCache[position]
        }
        container.addView(view, 0)
        return view
    }

    private fun makeView(container: ViewGroup, position: Int): View {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.item_image_guide, container, false)
        (view.findViewById<View>(R.id.image) as ImageView).setImageResource(resourceIds[position])
        // Only the last page shows the next button
        val nextBtn = view.findViewById<View>(R.id.nextBtn) as ImageView
        // With three images, only position 2 satisfies count - 1 and shows the button.
        nextBtn.visibility = if (position == count - 1) View.VISIBLE else View.GONE
        if (position == count - 1) {
            // The listener is read at click time, so reassigning it later takes effect on an
            // already-built last page.
            nextBtn.setOnClickListener { if (null != listener) listener!!.onClick(it) }
        }
        return view
    }

    override fun getCount(): Int {
        return resourceIds.size
    }

    override fun getIconResId(index: Int): Int {
        return R.drawable.guide_indicator
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The key returned by instantiateItem is the page view itself, so identity comparison
        // suffices.
        return view === obj
    }
}
