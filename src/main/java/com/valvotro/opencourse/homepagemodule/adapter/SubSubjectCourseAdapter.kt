/*
 * Binds a mixed list of catalog title rows and course rows to two layouts. The constructor maps
 * each ItemType ordinal to its layout, and convert picks the bind method from the holder's view
 * type. Each bind method sets every view of its row on both branches, so recycled rows keep no old
 * values. A course row also looks one position ahead to decide whether its divider shows.
 */
package com.valvotro.opencourse.homepagemodule.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvotro.opencourse.R
import com.valvotro.opencourse.homepagemodule.entity.ItemType
import com.valvotro.opencourse.homepagemodule.entity.SubjectCourseEntity
import com.valvotro.opencourse.mostcampus.EmotionUtils

class SubSubjectCourseAdapter(var list: List<SubjectCourseEntity>) : BaseMultiItemQuickAdapter<SubjectCourseEntity, BaseViewHolder>(list) {
    /**
     * Each entity's itemType must equal one of these two ordinals, because no other type has a
     * layout registered here.
     */
    init {
        addItemType(ItemType.Title.ordinal, R.layout.item_course_list_catalog)
        addItemType(ItemType.Content.ordinal, R.layout.item_course_list_course)
    }

    /**
     * A null entity binds nothing, and a view type other than the two registered ones falls
     * through the when without binding.
     */
    override fun convert(holder: BaseViewHolder?, entity: SubjectCourseEntity?) {
        entity?.let {
            when (holder?.itemViewType) {
                ItemType.Title.ordinal -> bindTitleView(holder, entity)
                ItemType.Content.ordinal -> bindContentView(holder, entity)

            }
        }
    }

    private fun bindContentView(holder: BaseViewHolder, entity: SubjectCourseEntity) {
        val ivCoursePic = holder.getView<ImageView>(R.id.iv_course_pic)
        val tvCourseName = holder.getView<TextView>(R.id.tv_course_name)
        val tvTeacherName = holder.getView<TextView>(R.id.tv_teacher_name)
        val tvLessonNum = holder.getView<TextView>(R.id.tv_lesson_num)
        val tvSignTest = holder.getView<TextView>(R.id.tv_sign_test)
        val tvSignBuyed = holder.getView<TextView>(R.id.tv_sign_buyed)
        val prbCourse = holder.getView<ProgressBar>(R.id.prb_course)
        val tvProgress = holder.getView<TextView>(R.id.tv_progress)

        // The course type id is passed to EmotionUtils, and the resource id it returns becomes the
        // image.
        ivCoursePic.setImageResource(EmotionUtils.getCourseLevelByType(entity.courseTypeId))
        if (!TextUtils.isEmpty(entity.name)) {
            tvCourseName.text = entity.name
        } else {
            tvCourseName.text = ""
        }
        if (!TextUtils.isEmpty(entity.teacherName)) {
            tvTeacherName.text = entity.teacherName
        } else {
            tvTeacherName.text = ""
        }
        // The count sits between fixed prefix and suffix text; for example, a count of 12 shows 12
        // between them.
        tvLessonNum.text = "共" + entity.lessionCount + "讲"
        if (entity.containQuestions) tvSignTest.visibility = View.VISIBLE else tvSignTest.visibility = View.GONE

        // Only status 3 shows the bought label with progress; for example, percent 45 sets the bar
        // to 45 and the text to 45%. Any other status hides progress and shows the free label only
        // when containFree is true.
        if (entity.courseBuyStatus == 3) {
            tvSignBuyed.visibility = View.VISIBLE
            tvSignBuyed.setText(R.string.str_buy)
            prbCourse.visibility = View.VISIBLE
            tvProgress.visibility = View.VISIBLE
            prbCourse.progress = entity.percent
            tvProgress.text = entity.percent.toString() + "%"
        } else {
            // INVISIBLE keeps the bar's space in the layout, while GONE removes the percent text
            // entirely.
            prbCourse.visibility = View.INVISIBLE
            tvProgress.visibility = View.GONE
            if (entity.containFree) {
                tvSignBuyed.visibility = View.VISIBLE
                tvSignBuyed.setText(R.string.str_course_list_free_sign)
            } else {
                tvSignBuyed.visibility = View.GONE
            }
        }
        // hide the divider when the next item starts a new catalog section
        val item = getItem(holder.adapterPosition + 1)
        // A null next item, as past the end of the list, keeps the divider visible.
        if (item != null && item.itemType == ItemType.Title.ordinal) {
            holder.setVisible(R.id.view_divider, false)
        } else {
            holder.setVisible(R.id.view_divider, true)
        }
    }

    /**
     * Styles the catalog header and falls back to a fixed placeholder label when catalogBackname
     * is null or blank.
     */
    private fun bindTitleView(holder: BaseViewHolder, entity: SubjectCourseEntity) {
        val tvCatalog = holder.getView<TextView>(R.id.tv_catalog)
        holder.setBackgroundRes(R.id.tv_catalog, R.drawable.iv_catalog_bg)
        tvCatalog.setBackgroundResource(R.drawable.iv_catalog_bg)
        // The dimension is converted to whole pixels and applied only on the left and right, with
        // zero top and bottom padding.
        val padding = this.mContext.resources.getDimension(R.dimen.subject_course_padding).toInt()
        tvCatalog.setPadding(padding, 0, padding, 0)
        if (!entity.catalogBackname.isNullOrBlank()) {
            tvCatalog.text = entity.catalogBackname
        } else {
            tvCatalog.text = "未知知识点"
        }

    }


}
