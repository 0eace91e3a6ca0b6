/*
 * Shows one page's thumbnail image inside the container's pager. Its injected presenter delivers
 * data through showEntity, which loads the image and passes the entry up to the hosting activity
 * through the EntityListener taken in onAttach. A tap on the image asks the presenter to reload.
 * newInstance stores the entry in the arguments under two keys.
 */
package com.syverex.la.schoolwork.postil

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.syverex.la.framework.base.BaseViewFragment
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.valvotro.opencourse.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_postil_view.*

/**
 * 批注预览显示页
 */
class PostilViewShowFragment : BaseViewFragment(), PostilDetailContract.PostilDetailViewContract {

    private var listener: PostilContract.EntityListener? = null

    @Inject
    lateinit var mPresenter: PostilDetailContract.PostilDetailPresenter

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_postil_view
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Null when the host does not implement EntityListener, and then both callbacks are
        // skipped.
        listener = context as? PostilContract.EntityListener
    }

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        super.afterViewBind(rootView, savedInstanceState)

        pvIvPostil.scaleType = ImageView.ScaleType.FIT_CENTER
        pvIvPostil.setOnClickListener { mPresenter.onReload() }
    }

    fun rotateImage(angle: Float) {
        // Rotation accumulates: two 90-degree calls turn the image to 180.
        pvIvPostil.rotation = pvIvPostil.rotation + angle
    }

    override fun showEntity(result: PostilViewCacheEntity) {
        getAboveControl().showContent()
        var url = result.entity?.thumbnailUrl
        if (!TextUtils.isEmpty(url) && url?.startsWith("http") == false) {
            url = "http:$url"
        }
        ImageFacade.display(pvIvPostil, url, R.drawable.banner_default_icon)
        // The activity hands this entry to its presenter, which merges it and calls updateEntity.
        listener?.onEntitySaved(result)
    }

    override fun showContent() {
        listener?.onDismiss()
    }

    companion object {
        fun newInstance(entity: PostilViewCacheEntity): PostilViewShowFragment {
            val fragment = PostilViewShowFragment()
            val bundle = Bundle()
            // The label id is also stored on its own under a separate key beside the serialized
            // entry.
            bundle.putString("tag_cache_entity_label_id", entity.labelId)
            bundle.putSerializable("tag_cache_entity", entity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
