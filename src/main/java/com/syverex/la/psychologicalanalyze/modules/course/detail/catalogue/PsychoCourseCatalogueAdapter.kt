/*
 * Shows a course's lessons as numbered rows and decides for each row whether it can be opened.
 * setCatalogue replaces the rows and the shared purchase state, then refreshes everything.
 * bindItem reads that state and each lesson's free flag to color the title and show progress or a
 * free tag. It also writes valid onto the entity, which the fragment's click handler checks.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoCourseSummary
import com.syverex.la.psychologicalanalyze.modules.course.detail.PsychoSectionEntity
import com.syverex.la.psychologicalanalyze.modules.course.detail.isFlagTrue
import com.syverex.la.psychologicalanalyze.modules.course.detail.isStatusThree
import com.valvotro.opencourse.R

class PsychoCourseCatalogueAdapter  : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_psycho_course_catalogue) {
    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // Every item must be a PsychoSectionEntity or null; any other type throws
        // ClassCastException.
        bindItem(helper, item as PsychoSectionEntity?)
    }
    private var purchaseState : String? = null

    @SuppressLint("StringFormatMatches")
    protected fun bindItem(helper: BaseViewHolder?, item: PsychoSectionEntity?) {
        helper?.let<BaseViewHolder, Unit> {
            val pos = it.adapterPosition
            val title = item?.lessonTitle
            // Position 0 with the title "Intro" shows "第1Intro"; an empty title gives blank text
            // with no number.
            val showText = if(title.isNullOrEmpty()) "" else "第${pos + 1}"+"${title}"
            it.setText(R.id.itemPccTvName, showText)

            // Purchased: every row is valid, progress is shown with an empty percent shown as "0",
            // and the free tag is hidden.
            if(purchaseState.isStatusThree()){
                it.setTextColor(R.id.itemPccTvName, ContextCompat.getColor(mContext, R.color.psy_course_catalogue_title))
                item?.valid = true
                it.setGone(R.id.itemPccTvProgress, true)
                val percentText = if(item?.percent.isNullOrEmpty()) "0" else item?.percent
                it.setText(R.id.itemPccTvProgress, mContext.getString(
                        R.string.psy_course_catalogue_progress, percentText))
                it.setGone(R.id.itemPccTvFreeTag, false)
            }else {
                it.setGone(R.id.itemPccTvProgress, false)
                // Not purchased: only free lessons stay valid and tagged, and their progress is
                // shown only when a percent exists.
                if(item?.free.isFlagTrue()) {
                    it.setTextColor(R.id.itemPccTvName, ContextCompat.getColor(mContext, R.color.psy_course_catalogue_title))
                    item?.valid = true
                    it.setGone(R.id.itemPccTvFreeTag, true)
                    if(!item?.percent.isNullOrEmpty()){
                        it.setGone(R.id.itemPccTvProgress, true)
                        it.setText(R.id.itemPccTvProgress, mContext.getString(
                                R.string.psy_course_catalogue_progress,
                                item?.percent ?: "0"))
                    }
                }else {
                    it.setTextColor(R.id.itemPccTvName, ContextCompat.getColor(mContext, R.color.psy_course_catalogue_title_invalid))
                    item?.valid = false
                    it.setGone(R.id.itemPccTvFreeTag, false)
                }
            }
        }
    }

    fun setCatalogue(catalogue: PsychoCourseSummary?){
        mData.clear()
        // A null catalogue leaves an empty list in the unpurchased state; a non-null one replaces
        // the default with orderStatus even when that is null.
        purchaseState = "unPurchased"
        catalogue?.also {
            it.lessons?.also { sections ->
                mData.addAll(sections)
            }
            purchaseState = it.orderStatus
        }
        notifyDataSetChanged()
    }
}
