/*
 * Binds course entities into a two-column list, with a left layout at even positions and a right
 * layout at odd ones. getDefItemViewType picks type 0 or 1 by parity, and onCreateDefViewHolder
 * turns that type into a layout. convert casts each item and passes it to bindItem, which fills
 * the cover image, tag, name, teacher and learner count.
 */
package com.syverex.la.psychologicalanalyze.modules.course.list.serial

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syverex.la.framework.constants.ImageOptions
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.kernal.util.number.NumberFormatUtils
import com.valvotro.opencourse.R

/**
 * Lists course items, alternating between a left and a right layout.
 */
class PsychoCourseAdapter(data: List<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_psycho_course_list_left, data) {

    override fun getDefItemViewType(position: Int): Int {
        // Parity picks the side: position 3 gives 1, so the right-hand layout is used.
        return if (position % 2 == 0) 0 else 1
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val layoutResId = if (viewType == 0) R.layout.item_psycho_course_list_left else R.layout.item_psycho_course_list_right
        return createBaseViewHolder(parent, layoutResId)
    }

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // The list data must hold PsychoCourseEntity objects, because any other type fails this
        // cast.
        bindItem(helper, item as PsychoCourseEntity?)
    }

    protected fun bindItem(helper: BaseViewHolder?, entity: PsychoCourseEntity?) {

        ImageFacade.display(helper?.getView<ImageView>(R.id.ivPic), entity?.appImgUrl, ImageOptions.gridIconOptions)

        /*此属性设置了文本粗体*/
        helper?.getView<TextView>(R.id.tvTab)?.paint?.isFakeBoldText = true

        helper?.setText(R.id.tvTab, entity?.courseTypeCN)
        helper?.setText(R.id.tvCourseName, entity?.commodityName)
        helper?.setText(R.id.tvTeacher, entity?.teacherName)

        helper?.setText(R.id.tvTeacher, entity?.teacherName)
        // A null entity counts as 0 learners. The count goes through formatWanPrecise and is then
        // placed into the place_holder_people string.
        helper?.setText(R.id.tvLearnCount, AppContext.getFormattedString(R.string.place_holder_people, NumberFormatUtils.formatWanPrecise(entity?.learnCount ?: 0L)))


    }

    companion object
}
