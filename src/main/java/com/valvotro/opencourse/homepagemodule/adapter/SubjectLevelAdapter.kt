package com.valvotro.opencourse.homepagemodule.adapter

import android.content.Context
import com.syverex.la.framework.adapter.CommonAdapter
import com.syverex.la.framework.adapter.ViewHolder
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.CourseLevelEntity

/**
 * Binds course levels as selectable chips. The level whose courseLevelId equals temporaryLevelId
 * gets the selected colour and background, every other level gets the unselected pair, and each
 * row shows its courseLevelName.
 */
class SubjectLevelAdapter(context: Context?, dataList: List<CourseLevelEntity>?, layoutId: Int) :
    CommonAdapter<CourseLevelEntity>(context, dataList, layoutId) {

    /**
     * This is compared in convert on every bind, so changing it takes effect only after the list
     * is redrawn.
     */
    var temporaryLevelId: Int = 0

    override fun convert(holder: ViewHolder?, entity: CourseLevelEntity?) {
        entity ?: return

        if (entity.courseLevelId == temporaryLevelId) {
            holder?.setTextColorRes(R.id.tv_course_level, R.color.color_6eb92b)
            holder?.setBackgroundResource(R.id.tv_course_level, R.drawable.bg_term_select)
        } else {
            holder?.setTextColorRes(R.id.tv_course_level, R.color.color_333333)
            holder?.setBackgroundResource(R.id.tv_course_level, R.drawable.bg_term_unselect)
        }
        holder?.setText(R.id.tv_course_level, entity.courseLevelName)

    }
}
