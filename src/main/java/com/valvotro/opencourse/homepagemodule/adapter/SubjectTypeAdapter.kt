package com.valvotro.opencourse.homepagemodule.adapter

import android.content.Context
import com.syverex.la.framework.adapter.CommonAdapter
import com.syverex.la.framework.adapter.ViewHolder
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.CourseTypeEntity

/**
 * Binds course types as single-select chips. The type whose courseTypeId equals
 * currentTemporaryType gets the selected text colour and background, every other type gets the
 * unselected pair, and each row then shows its courseTypeName.
 */
class SubjectTypeAdapter(context: Context?, dataList: List<CourseTypeEntity>?, layoutId: Int) :
    CommonAdapter<CourseTypeEntity>(context, dataList, layoutId) {

    /**
     * This is read during each bind, so setting it alone does not restyle rows already on screen.
     */
    var currentTemporaryType: Int = 0

    override fun convert(holder: ViewHolder?, entity: CourseTypeEntity?) {
        entity ?: return

        if (entity.courseTypeId == currentTemporaryType) {
            holder?.setTextColorRes(R.id.tv_course_level, R.color.color_6eb92b)
            holder?.setBackgroundResource(R.id.tv_course_level, R.drawable.bg_term_select)
        } else {
            holder?.setTextColorRes(R.id.tv_course_level, R.color.color_333333)
            holder?.setBackgroundResource(R.id.tv_course_level, R.drawable.bg_term_unselect)
        }
        holder?.setText(R.id.tv_course_level, entity.courseTypeName)

    }
}
