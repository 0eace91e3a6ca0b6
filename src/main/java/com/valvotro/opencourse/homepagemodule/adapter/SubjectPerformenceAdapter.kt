package com.valvotro.opencourse.homepagemodule.adapter

import android.content.Context
import com.syverex.la.framework.adapter.CommonAdapter
import com.syverex.la.framework.adapter.ViewHolder
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.CourseTypeEntity

/**
 * Binds course types as chips whose highlight depends on each entity's performenceId. Entries with
 * 0 are compared against temporaryCheckId and entries with 1 against temporaryFreeId, so one chip
 * in each group can appear selected at the same time.
 */
class SubjectPerformenceAdapter(context: Context?, dataList: List<CourseTypeEntity>?, layoutId: Int) :
    CommonAdapter<CourseTypeEntity>(context, dataList, layoutId) {

    /**
     * These are two separate selections kept side by side. Both are read only when rows bind, so
     * the list must be refreshed after changing either of them.
     */
    var temporaryCheckId: Int = 0
    var temporaryFreeId: Int = 0

    override fun convert(holder: ViewHolder?, entity: CourseTypeEntity?) {
        entity ?: return

        if (entity.performenceId == 0) {
            if (entity.courseTypeId == temporaryCheckId) {
                holder?.setTextColorRes(R.id.tv_course_level, R.color.color_6eb92b)
                holder?.setBackgroundResource(R.id.tv_course_level, R.drawable.bg_term_select)
            } else {
                holder?.setTextColorRes(R.id.tv_course_level, R.color.color_333333)
                holder?.setBackgroundResource(R.id.tv_course_level, R.drawable.bg_term_unselect)
            }

        }
        // An entity with a performenceId other than 0 or 1 skips both blocks and gets only its
        // name text.
        if (entity.performenceId == 1) {
            if (entity.courseTypeId == temporaryFreeId) {
                holder?.setTextColorRes(R.id.tv_course_level, R.color.color_6eb92b)
                holder?.setBackgroundResource(R.id.tv_course_level, R.drawable.bg_term_select)
            } else {
                holder?.setTextColorRes(R.id.tv_course_level, R.color.color_333333)
                holder?.setBackgroundResource(R.id.tv_course_level, R.drawable.bg_term_unselect)
            }
        }
        holder?.setText(R.id.tv_course_level, entity.courseTypeName)


    }
}
