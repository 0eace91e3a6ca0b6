/*
 * Extends the gallery preview with a dot indicator and a caption that shows the current image's
 * tag. It keeps the parent's pager and adapter setup, then attaches the indicator to the same
 * pager. It listens for page changes through the indicator and moves the indicator to the start
 * page. Its own root layout and page-fragment layout replace the parent's.
 */
package com.syverex.la.imagepreview

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.syverex.la.imagepreview.fragment.ImagePreviewFragment
import com.valvotro.opencourse.R
import com.viewpagerindicator.CirclePageIndicator

@Route(path = "/main/imagePreviewWithTag")
class ImagePreviewIndicatorActivity : ImageGalleryPreviewActivity() {

    override fun afterViewBind(view: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(view, savedInstanceState)
        val indicator = findViewById<CirclePageIndicator>(R.id.indicator)
        indicator.setViewPager(findViewById(R.id.imagePager))
        // After setViewPager, the indicator receives the pager's page events and passes them on to
        // this listener.
        indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var scrollState: Int = 0

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
            }

            // Updates the caption on every scroll step using position, the first page visible at
            // the left edge, so the title follows a drag as it happens.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val view = findViewById<TextView>(R.id.imageTitle)
                val pager = findViewById<ViewPager>(R.id.imagePager)
                val adapter = pager.adapter
                view.text = adapter?.getPageTitle(position)
            }

            override fun onPageSelected(position: Int) {
                // Runs only while the pager is idle, which covers page changes made in code;
                // during drags, onPageScrolled already sets the caption.
                if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                    val view = findViewById<TextView>(R.id.imageTitle)
                    val pager = findViewById<ViewPager>(R.id.imagePager)
                    val adapter = pager.adapter
                    view.text = adapter?.getPageTitle(position)
                }
            }
        })

        // Reapplies the start page through the indicator so its highlighted dot matches the page
        // the parent selected.
        indicator.setCurrentItem(currentId ?: 0)
    }

    override fun createFragment(imageUrl: String): ImagePreviewFragment {
        return super.createFragment(imageUrl).apply {
            setLayoutId(R.layout.fragment_image_preview2)
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_image_preview_in
    }


    override fun needTint(): Boolean {
        return false
    }

    override fun supportDagger(): Boolean {
        return false
    }
}
