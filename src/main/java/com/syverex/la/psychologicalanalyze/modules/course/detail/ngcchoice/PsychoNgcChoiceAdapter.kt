/*
 * Fills one row per entity with the avatar, the comment text limited to seven lines, the
 * commenter's name, a relative time and the replies. foldStates keeps whether each comment text is
 * folded, keyed by adapter position. The shared listener updates it from the comment view, and
 * setCommentInfo reads it back on each bind. A row that is rebound or recycled therefore shows its
 * text in the last state the view reported for that position.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syverex.la.fm.modules.detail.CommentContainerView
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.psychologicalanalyze.modules.PsychoAnalyzeFormatUtils
import com.valvotro.opencourse.R
import com.valvotro.opencourse.mostcampus.StringUtils
import com.valvotro.opencourse.ui.widget.CircleImageView

class PsychoNgcChoiceAdapter : BaseQuickAdapter<PsychoNgcChoiceEntity, BaseViewHolder>(R.layout.item_psycho_course_ngc_choice) {

    companion object

    /**
     * A position the comment view has never reported maps to null, and that null is passed on to
     * setCommentInfo.
     */
    private val foldStates: MutableMap<Int, Boolean?> = mutableMapOf()

    /**
     * One listener is shared by every row. The position it receives decides which entry is
     * written.
     */
    private val commentShowFunListener = object : CommentContainerView.CommentShowFunListener {
        override fun onShowFunChanged(position: Int, show: Boolean) {
            foldStates[position] = show
        }
    }

    override fun convert(helper: BaseViewHolder?, item: PsychoNgcChoiceEntity?) {
        bindEntity(helper, item)
    }

    protected fun bindEntity(helper: BaseViewHolder?, entity: PsychoNgcChoiceEntity?) {
        if (entity == null || helper == null) return

        // In BaseQuickAdapter's setGone, true means visible, so the top line appears on every row
        // except position 0.
        helper.setGone(R.id.itemPcncTopLine, helper.adapterPosition != 0)

        ImageFacade.display(helper.getView<CircleImageView>(R.id.itemPcncIcon), entity.memberPicUrl, R.drawable.touxiang)
        val commentView = helper.getView<CommentContainerView>(R.id.itemPcncTvComment)
        commentView.setCommentShowFunListener(commentShowFunListener)
        commentView.setLinesLimit(7)

        // Line breaks are formatted first, and then emotion content is built from that result for
        // the comment view.
        val brContent = StringUtils.formatTextForBr(entity.commentContent)
        val content = StringUtils.getFmEmotionContent(mContext, null, brContent)

        val position = helper.adapterPosition
        // The same position is read again here, so the stored fold state and the listener's key
        // refer to the same row.
        commentView.setCommentInfo(content, foldStates[position], position)

        helper.setText(R.id.itemPcncTvCommentator, entity.nickName)
        // Falls back to "unknown" when a timestamp cannot be parsed
        val timeStr = try {
            // A missing createDate falls back to the current time, while a missing serverTime is
            // passed on as null.
            PsychoAnalyzeFormatUtils.formatRelativeTime(
                entity.createDate?.toLong() ?: System.currentTimeMillis(), entity.serverTime?.toLong()
            )
        } catch (e: NumberFormatException) {
            "未知"
        }
        helper.setText(R.id.itemPcncTvCommentTime, timeStr)

        val replyView = helper.getView<CommentReplyView>(R.id.itemPcncCrv)
        val replyList = mutableListOf<ShareReplyItem?>()
        // Null replies are skipped. A null list leaves replyList empty, but the reply view below
        // is still made visible.
        entity.shareReplyList?.forEach {
            if (it != null) replyList.add(ShareReplyItem(it.replyMemberNickname, it.replyContent, it.replyParentId, it.shareCommentId))
        }
        replyView.visibility = View.VISIBLE
        replyView.setReplies(replyList)
    }
}
