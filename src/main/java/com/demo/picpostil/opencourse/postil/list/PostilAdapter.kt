/*
 * Binds PostilEntity rows into numbered list items and keeps at most one row's delete control
 * shown through toggleDeleteAt. convert hands each row to bindEntity, which registers the click
 * targets and builds the content text. toggleDeleteAt changes showDelete on the shared mData items
 * and redraws, so the next bind picks up the new state.
 */
package com.demo.picpostil.opencourse.postil.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syverex.la.span.TagSpan
import com.valvotro.opencourse.R

class PostilAdapter : BaseQuickAdapter<PostilEntity, BaseViewHolder>(R.layout.item_list_postil) {
    override fun convert(helper: BaseViewHolder, item: PostilEntity) {
        bindEntity(helper, item)
    }

    protected fun bindEntity(holder: BaseViewHolder?, entity: PostilEntity?) {
        if (holder == null) return
        holder.addOnClickListener(R.id.ilpRoot)
        holder.addOnClickListener(R.id.ilpDelete)
        // setGone shows the view only when the flag is true, so the top spacer appears on the
        // first row alone and the delete view only while showDelete is set.
        holder.setGone(R.id.ilpTopSpace, holder.layoutPosition == 0)
        entity?.let {it->
            holder.setGone(R.id.ilpDelete, it.showDelete)
            // One-based row number padded with two spaces on each side, e.g. position 0 gives "  1
            // ".
            var label = "  ${holder.layoutPosition + 1}  "
            var content: String?
            content = label.plus(it.commentResource)
            // Only text comments keep the resource text; voice and unknown types replace it with a
            // fixed word after the label.
            content = when (it.commentType) {
                PostilEntity.TAG_VOICE -> {   //1 语音
                    label.plus(" 语音")
                }
                PostilEntity.TAG_TEXT -> {  //2 文本
                    content
                }
                else -> {
                    label.plus(" 未知")
                }
            }
            holder.setText(R.id.ilpContent, TagSpan.buildTagSpan(mContext, label, content, R.color.white, R.color.color_222222))
            holder.addOnLongClickListener(R.id.ilpContent)
            holder.addOnClickListener(R.id.ilpContent)
        }
    }

    /**
     * 改变指定位置删除状态，其余位置退出删除状态
     *
     * @param position 要切换的位置
     * @return 该位置切换后是否显示删除
     */
    fun toggleDeleteAt(position: Int): Boolean {
        var shouldUpdate = false
        var shouldDelete = false
        // Example: flags [false, true, false] with position 0 become [true, false, false] and
        // return true; an out-of-range position only clears the others and returns false.
        mData.forEachIndexed { index, item ->
            if (index == position) {
                item.showDelete = !item.showDelete
                shouldDelete = item.showDelete
                shouldUpdate = true
            } else if (item.showDelete) {
                item.showDelete = false
                shouldUpdate = true
            }
        }
        if (shouldUpdate) {
            notifyDataSetChanged()
        }
        return shouldDelete
    }

}
