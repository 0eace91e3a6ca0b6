package com.valvotro.opencourse.homepagemodule.adapter

import android.content.Context
import com.syverex.la.framework.adapter.CommonAdapter
import com.syverex.la.framework.adapter.ViewHolder
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.CatalogEntity

/**
 * Binds catalog entries as a single-choice list. The entry whose id equals selectCatalogId gets
 * the highlight colour and a visible check icon, and every other entry gets the default colour
 * with the icon hidden.
 */
class SubjectCatalogAdapter(context: Context?, dataList: List<CatalogEntity>?, layoutId: Int) :
    CommonAdapter<CatalogEntity>(context, dataList, layoutId) {

    /**
     * This is read at bind time, so a new value shows only once rows are rebound; the default 0
     * matches an entry whose id is 0.
     */
    var selectCatalogId: Int = 0

    override fun convert(holder: ViewHolder?, entity: CatalogEntity?) {
        entity ?: return

        if (entity.id == selectCatalogId) {
            holder?.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_6eb92b)
            holder?.setVisible(R.id.iv_sign_select, true)
        } else {
            holder?.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_333333)
            holder?.setVisible(R.id.iv_sign_select, false)
        }
        holder?.setText(R.id.item_course_filter_subjects_name_tv, entity.name)

    }
}
