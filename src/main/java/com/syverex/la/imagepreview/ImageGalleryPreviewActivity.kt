/*
 * Shows a swipeable, full-screen series of images, one fragment per page. The image list and the
 * start page are read lazily from the launching intent's extras ("images" and "curId") the first
 * time they are used. List elements may be URL strings or Image objects, and each becomes an
 * Image. After the view is bound, the pager gets an ImagePagerAdapter fed with these images and
 * with createFragment as its page factory, then jumps to the start page. Subclasses change the
 * pages by overriding createFragment.
 */
package com.syverex.la.imagepreview

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.syverex.la.MstNewBaseViewActivity
import com.syverex.la.h5.protocol.schoolwork.param.Image
import com.syverex.la.imagepreview.fragment.ImagePreviewFragment
import com.valvotro.opencourse.R

/**
 * 多张图片预览。不包含页签
 */
@Route(path = "/main/urlImagePreview")
open class ImageGalleryPreviewActivity : MstNewBaseViewActivity() {

    /**
     * Caches the "images" extra on first read; a missing extra or a non-List value becomes an
     * empty list, so the getter returns non-null from then on.
     */
    var images: List<*>? = null
        get() {
            if (field == null) {
                field = intent.extras
                        ?.getSerializable("images") as? List<*>
                        ?: emptyList<Any>()
            }
            return field
        }
        private set

    // 0 means the position has not been read from the intent yet
    var currentId: Int? = 0
        get() {
            if (field == 0) {
                val extras = intent.extras
                // With no extras or no "curId" key the value stays 0, so the pager opens on the
                // first image; a stored 0 is re-read on each access and gives the same result.
                field = if (extras != null && extras.containsKey("curId")) extras.getInt("curId") else 0
            }
            return field
        }
        private set

    /**
     * Rebuilt on every access, so each call returns a fresh list converted from images.
     */
    open val imageItems: List<Image>?
        get() {
            val images = images
            return images?.toImages()
        }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_image_gallery_preview
    }

    override fun needTint(): Boolean {
        return false
    }

    override fun supportDagger(): Boolean {
        return false
    }

    override fun afterViewBind(view: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(view, savedInstanceState)
        val pager = findViewById<ViewPager>(R.id.imagePager)
        pager?.let {
            val fm = supportFragmentManager
            val list = imageItems
            // The bound reference ::createFragment dispatches to this instance, so a subclass
            // override decides the fragment for every page.
            it.adapter = ImagePagerAdapter(fm, list, ::createFragment)
            val id = currentId
            it.setCurrentItem(id ?: 0)
        }
    }

    open fun createFragment(imageUrl: String): ImagePreviewFragment {
        return ImagePreviewFragment.newInstance(imageUrl)
    }

    private fun List<*>.toImages(): List<Image> {
        // Keeps order and size: a String s becomes Image(s, ""), an Image passes through, and
        // anything else becomes Image("", ""). For example, ["a.png", img, 5] gives
        // [Image("a.png", ""), img, Image("", "")].
        return this.mapTo(ArrayList(this.size)) { elem ->
            when (elem) {
                is String -> Image(elem, "")
                is Image -> elem
                else -> Image("", "")
            }
        }
    }

    /**
     * Builds each page's fragment on demand from the image's URL through the supplied factory; a
     * null list yields zero pages.
     */
    class ImagePagerAdapter(fm: FragmentManager, images: List<Image>?,
                            private val fragmentFactory: (imageUrl: String) -> Fragment)
        : FragmentStatePagerAdapter(fm) {

        private var images: List<Image>? = null
        private var previousCount = 0

        init {
            this.images = images
        }

        /**
         * Remembers how many pages exist now, so the pager's following getItemPosition calls can
         * report that many pages as removed.
         */
        override fun notifyDataSetChanged() {
            previousCount = images?.size ?: 0
            super.notifyDataSetChanged()
        }

        override fun getItem(position: Int): Fragment {
            // A null list or null URL yields "", so the factory always receives a string; position
            // must be below getCount.
            val url = images?.get(position)?.url ?: ""
            return fragmentFactory(url)
        }

        override fun getCount(): Int {
            return images?.size ?: 0
        }

        // After a data change, report each page as gone once so the pager recreates it
        override fun getItemPosition(`object`: Any): Int {
            // Example: with 3 images, notifyDataSetChanged sets the counter to 3, so the next
            // three calls return POSITION_NONE and later calls return POSITION_UNCHANGED.
            if (previousCount > 0) {
                previousCount--
                return PagerAdapter.POSITION_NONE
            }

            return PagerAdapter.POSITION_UNCHANGED
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // The Image's tag serves as the page title; the indicator subclass shows it as the
            // caption text.
            return images?.get(position)?.tag
        }
    }
}
