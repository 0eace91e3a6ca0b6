/*
 * Grid adapter for course cards. Each card shows the title, the teacher, a price or purchased
 * label with a matching icon, and a cover image addressed under the image base URL. The bound item
 * is stored in the row's view tag. The adapter is its own item click listener, so a click reads
 * the tag back and forwards the course to the listener given in the constructor.
 */
package com.syverex.la.fm.modules.course.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syverex.la.kernal.image.ImageOptions
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.GrowListResponseJsonMapper
import com.valvotro.opencourse.http.ApiRequester

class CourseListAdapter constructor(private var listener: ItemClickListener)
    : BaseQuickAdapter<GrowListResponseJsonMapper.DataBean.CommodityListBean, BaseViewHolder>(R.layout.item_fm_course, null),
        BaseQuickAdapter.OnItemClickListener{

    interface ItemClickListener {
        fun onCourseClicked(course: GrowListResponseJsonMapper.DataBean.CommodityListBean)
    }

    init {
        // Registering in init means clicks reach onItemClick without any setup by the caller.
        onItemClickListener = this
    }

    /**
     * One default icon serves as placeholder, error and fallback image for every cover.
     */
    private val imageOptions: ImageOptions = ImageOptions
            .create()
            .setPlaceholderRes(R.drawable.psychology_default_icon)
            .setErrorRes(R.drawable.psychology_default_icon)
            .setFallbackRes(R.drawable.psychology_default_icon)


    override fun convert(helper: BaseViewHolder, item: GrowListResponseJsonMapper.DataBean.CommodityListBean) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: GrowListResponseJsonMapper.DataBean.CommodityListBean) {
        // onItemClick relies on this tag; a row without it ignores clicks.
        helper.itemView.tag = item
        helper.setText(R.id.title, item.title)
        helper.setText(R.id.teacher, item.teacherName)
        val price: TextView?= helper.getView<TextView>(R.id.price)
        if (price != null) {
            // A buyStatus of 3 shows the purchased label and icon. Any other value shows the price
            // as text with the price icon.
            if (item.buyStatus == 3) {
                price.text = "已购"
                price.setCompoundDrawablesWithIntrinsicBounds(price.context.resources.getDrawable(R.drawable.home_purchase_icon), null, null, null);
            } else {
                price.text = item.price.toString()
                price.setCompoundDrawablesWithIntrinsicBounds(price.context.resources.getDrawable(R.drawable.home_price_icon), null, null, null);
            }
        }
        // A null image path is passed on as an empty string instead of being joined to the base
        // URL.
        ImageFacade.display(helper.getView<ImageView>(R.id.cover),
                if(item.appImg != null) ApiRequester.IMAGE_BASE_URL + item.appImg else "", imageOptions)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The safe cast ignores clicks whose view is null or carries no course tag.
        val course = view?.tag as? GrowListResponseJsonMapper.DataBean.CommodityListBean
        if (course != null) {
            listener.onCourseClicked(course)
        }
    }
}
