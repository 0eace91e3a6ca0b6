package com.valvotro.opencourse.homepagemodule.adapter

import android.content.Context
import com.syverex.la.framework.adapter.CommonAdapter
import com.syverex.la.framework.adapter.ViewHolder
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.CatalogEntity

/**
 * Binds teacher entries, reusing CatalogEntity and the catalog filter's view ids. The entry whose
 * id equals selectTeacherId gets the highlight colour and a visible check icon, and the rest get
 * the default colour with the icon hidden.
 */
class SubjectTeacherAdapter(context: Context?, dataList: List<CatalogEntity>?, layoutId: Int) :
    CommonAdapter<CatalogEntity>(context, dataList, layoutId) {

    /**
     * This defaults to 0, so an entry with id 0 shows as selected until another id is set.
     */
    var selectTeacherId: Int = 0

    override fun convert(holder: ViewHolder?, entity: CatalogEntity?) {

        entity ?: return

        if (entity.id == selectTeacherId) {
            holder?.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_6eb92b)
            holder?.setVisible(R.id.iv_sign_select, true)
        } else {
            holder?.setTextColorRes(R.id.item_course_filter_subjects_name_tv, R.color.color_333333)
            holder?.setVisible(R.id.iv_sign_select, false)
        }
        holder?.setText(R.id.item_course_filter_subjects_name_tv, entity.name)

    }

}
