/*
 * Shows one image full-screen with zooming. newInstance stores the image address in the arguments.
 * afterViewBind sets up the zoomable view and has Glide download the image to a file, which
 * ImageLoadTarget then sizes and passes to the view. The layout id survives recreation through the
 * saved state, and view lookups go through a cache that is emptied when the view is destroyed.
 */
package com.syverex.la.imagepreview.fragment

import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.imagepreview.util.ImageUtils
import com.syverex.la.imagepreview.subscaleview.ImageSource
import com.syverex.la.imagepreview.subscaleview.ImageViewState
import com.syverex.la.imagepreview.subscaleview.SubsamplingScaleImageView
import com.valvotro.opencourse.R
import java.io.File

class ImagePreviewFragment : MstNewBaseFragment() {
    /**
     * Handed to the base class through getRootLayoutId and saved in onSaveInstanceState so a
     * recreated fragment keeps it.
     */
    private var layoutId = R.layout.fragment_image_preview

    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    override fun getRootLayoutId(): Int {
        return layoutId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            // Restored before calling super so the recreated fragment reports the layout it had
            // before.
            layoutId = savedInstanceState.getInt("layoutId", R.layout.fragment_image_preview)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("layoutId", layoutId)
        super.onSaveInstanceState(outState)
    }

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)
        // Returns quietly if the view has not been built yet or the layout has no view with this
        // id.
        val image = findCachedView(R.id.image) as SubsamplingScaleImageView? ?: return
        image.maxScale = 15f
        image.isZoomEnabled =true
        image.setMinimumScaleType(1)
        // Downloads to a file rather than a bitmap because the target reads the file's size and
        // orientation itself; the key matches the one written in newInstance.
        Glide.with(image).download(arguments?.get("image_url")).into(ImageLoadTarget(image, this))
        // Any tap on the image closes the hosting activity.
        image.setOnClickListener { activity?.finish() }
    }

    private var viewCache: MutableMap<Int, View?>? = null;

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Lookups that find nothing are looked up again on every call.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = mutableMapOf<Int, View?>()
        }
        var ret = viewCache!![viewId]
        if (ret == null) {
            val root = view ?: return null
            ret = root.findViewById<View>(viewId)
            viewCache!![viewId] = ret
        }
        return ret
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Prevents views from the destroyed hierarchy being returned after the view is rebuilt.
        clearViewCache()
    }

    class ImageLoadTarget(private val view: SubsamplingScaleImageView, private val fragment: ImagePreviewFragment) : SimpleTarget<File>() {
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            val (w, h) = ImageUtils.getImageSize(resource.absolutePath)
            val activity = fragment.activity
            val w2 = ImageUtils.getScreenWidth(activity).toFloat()
            // Zoom at which the image spans the screen width, e.g. a 540 px wide image on a 1080
            // px screen gives 2.0.
            val scale = w2 / w
            view.setOrientation(ImageUtils.getImageOrientation(resource.path))
            // Short images load with the view's default framing, and long ones start at the
            // width-filling zoom with a different minimum scale type.
            if (!ImageUtils.isLongImage(activity, h, w)) {
                view.setImage(ImageSource.uri(Uri.fromFile(resource)))
                view.setMinimumScaleType(1)
            } else {
                // Start scaled so that the image fills the screen width
                view.setImage(ImageSource.uri(Uri.fromFile(resource)), ImageViewState(scale, PointF(0.0f,0.0f), 0))
                view.setMinimumScaleType(2)
            }
        }
    }

    companion object {
        fun newInstance(image: String?): ImagePreviewFragment {
            val fragment = ImagePreviewFragment()
            val args = Bundle()
            // A null address is stored as an empty string so the argument is always present.
            args.putString("image_url", image ?: "")
            fragment.arguments = args
            return fragment
        }
    }
}
