/*
 * Renders the mistake-book subject cards. Each card's layout is chosen by matching the entity's
 * item type against the ordinals of the Subject enum. The five known subjects share one binding
 * path that fills the two count texts. The unknown-subject type gets its own layout and has
 * nothing bound. findPositionByType lets callers find the first card of a given type.
 */
package com.syverex.la.training.modules.mistakebook.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syverex.la.training.modules.mistakebook.entity.MistakeSubjectEntity
import com.syverex.la.training.modules.mistakebook.entity.Subject
import com.valvotro.opencourse.R

class MistakeSubjectAdapter(data: MutableList<MistakeSubjectEntity>?) : BaseMultiItemQuickAdapter<MistakeSubjectEntity, BaseViewHolder>(data) {
    /**
     * Item types are Subject ordinals, so an entity's itemType must hold one of these six values
     * to get one of these layouts.
     */
    init {
        addItemType(Subject.Chinese.ordinal, R.layout.item_mistake_book_chinese)
        addItemType(Subject.English.ordinal, R.layout.item_mistake_book_english)
        addItemType(Subject.Math.ordinal, R.layout.item_mistake_book_math)
        addItemType(Subject.Physics.ordinal, R.layout.item_mistake_book_physics)
        addItemType(Subject.Chemistry.ordinal, R.layout.item_mistake_book_chemistry)
        addItemType(Subject.UnKnow.ordinal, R.layout.item_mistake_book_unknow)
    }

    override fun convert(holder: BaseViewHolder?, item: MistakeSubjectEntity?) {
        convertSubject(holder, item)
    }

    protected fun convertSubject(holder: BaseViewHolder?, entity: MistakeSubjectEntity?) {
        // A null entity or an itemType outside these six ordinals matches no branch and leaves the
        // card unbound.
        when (entity?.itemType) {
            Subject.Chinese.ordinal,
            // 英语
            Subject.English.ordinal,
            // 数学
            Subject.Math.ordinal,
            // 物理
            Subject.Physics.ordinal,
            // 化学
            Subject.Chemistry.ordinal -> {
                entity?.let { bindCounts(holder, it) }
            }

            Subject.UnKnow.ordinal -> bindUnknown(holder, entity)
        }


    }

    private fun bindCounts(holder: BaseViewHolder?, entity: MistakeSubjectEntity) {
        holder?.apply {
            // This week's right count goes into content and the unknown wrong count into
            // msgContent, both capped through formatCount.
            setText(R.id.content, mContext.getString(R.string.mistake_book_main_content, formatCount(entity.thisWeekRightNum)))
            setText(R.id.msgContent, mContext.getString(R.string.mistake_book_msg_content, formatCount(entity.unKnownWrongCount)))
        }
    }
    private fun bindUnknown(holder: BaseViewHolder?, entity: MistakeSubjectEntity?) {
        // the unknown-subject card has nothing to bind
    }

    fun findPositionByType(itemType: Int): Int {
        // Returns the first matching index, or -1 when data is null or no entity has that type.
        data?.forEachIndexed { index, mistakeSubjectEntity ->
            if (mistakeSubjectEntity.itemType == itemType) {
                return index
            }
        } ?: return -1
        return -1
    }

    /**
     * For example, 1000 becomes "999+", 999 stays "999", and negative counts are printed
     * unchanged.
     */
    private fun formatCount(count: Int): String {
        return  if (count > 999) {
            "999+"
        } else {
            count.toString()
        }

    }
}
