/*
 * Binds a mixed list of share comments and their replies into rows, choosing a layout by each
 * item's type ordinal. Comment rows get an avatar, a name, a relative time, a collapsible body,
 * praise and reply counts and click listeners. Reply rows get one text line with a colored name
 * prefix. REPLY_START and REPLY_END have layouts registered but no binding, so they show as
 * inflated. Each comment body's expanded state lives in expandedMap: the CommentContainerView
 * listener writes it, and the next bind of that position reads it back.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.adapter

import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.syverex.la.fm.modules.detail.CommentContainerView
import com.syverex.la.framework.constants.ImageOptions
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.kernal.util.text.StringUtils2
import com.syverex.la.psychologicalanalyze.modules.PsychoAnalyzeFormatUtils
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoCommentType
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoShareItem
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.ShareReply
import com.valvotro.opencourse.R
import com.valvotro.opencourse.http.H
import com.valvotro.opencourse.mostcampus.StringUtils

class PsychoCommentAdapter(data: MutableList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        // Types are keyed by enum ordinal, so each item's itemType must return the ordinal of its
        // PsychoCommentType to get the matching layout.
        this.addItemType(PsychoCommentType.COMMENT.ordinal, R.layout.item_sub_share_comment)
        this.addItemType(PsychoCommentType.REPLY.ordinal, R.layout.item_sub_share_reply)
        this.addItemType(PsychoCommentType.REPLY_START.ordinal, R.layout.item_sub_share_reply_start)
        this.addItemType(PsychoCommentType.REPLY_END.ordinal, R.layout.item_sub_share_reply_end)
    }

    /**
     * Maps adapter position to an expanded flag; a position never toggled has no entry, so the
     * view receives null for it. Keys are positions, not item ids, so a saved state stays with the
     * row position rather than with a particular comment.
     */
    private val expandedMap = HashMap<Int, Boolean>()

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        convertItem(holder, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: MultiItemEntity) {
        // The casts rely on COMMENT items being PsychoShareItem and REPLY items being ShareReply;
        // REPLY_START and REPLY_END fall through untouched.
        when (item.itemType) {
            PsychoCommentType.COMMENT.ordinal -> convertShareItem(helper, item as PsychoShareItem)
            PsychoCommentType.REPLY.ordinal -> convertReply(helper, item as ShareReply)
        }
    }

    /**
     * 绘制回复的内容
     * @param holder BaseViewHolder分享的评论
     * @param reply 回复内容对象
     */
    private fun convertReply(holder: BaseViewHolder, reply: ShareReply) {
        val spannableStringBuilder = SpannableStringBuilder()
        // A positive replyParentId means the reply targets another member, giving "A回复B：" where A
        // is getReplyMemberNameOrId and B is getMemberNameOrId; a null or zero parent gives just
        // "A：".
        val manChange: String = if (reply.replyParentId != null && reply.replyParentId!! > 0) {
            //回复了某人的评论
            val replyTo = reply.getReplyMemberNameOrId() + "回复" + reply.getMemberNameOrId() + "："
            replyTo
        } else {
            val replyName = reply.getReplyMemberNameOrId() + "："
            replyName
        }
        val builder = SpannableString(manChange)
        val span = ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_70B5DF))
        //名字标为蓝色
        builder.setSpan(span, 0, manChange.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableStringBuilder.append(builder)
        spannableStringBuilder.append(reply.replyContent)
        holder.setText(R.id.replyContent, spannableStringBuilder)
    }

    /**
     * 绘制分享的内容
     * @param holder BaseViewHolder
     * @param item PsychoShareItem 外层的一条分享内容
     */
    private fun convertShareItem(holder: BaseViewHolder, item: PsychoShareItem) {
        //如果存在图片
        if (!TextUtils.isEmpty(item.memberPicUrl)) {
            val headImg = holder.getView<View>(R.id.iv_head) as ImageView
            // memberPicUrl is joined onto H.IMAGE_HOST; an empty or null URL falls to the bundled
            // default avatar instead.
            ImageFacade.display(headImg, H.IMAGE_HOST + item.memberPicUrl, ImageOptions.avatarImageOptions)
        } else {
            holder.setImageResource(R.id.iv_head, R.drawable.touxiang)
        }

        //设置用户名
        if (!TextUtils.isEmpty(item.nickName)) {
            holder.setText(R.id.tv_talk_name, item.nickName)
        } else {
            // With no nickname, the numeric member id is shown instead.
            holder.setText(R.id.tv_talk_name, item.memberId.toString())
        }
        //分享的时间
        holder.setText(R.id.tv_talk_time,
                PsychoAnalyzeFormatUtils.formatRelativeTime(item.createDate
                        ?: 0L))


        val tvContent = holder.getView<CommentContainerView>(R.id.tv_content)
        // The shared listener writes each toggle into expandedMap under the position passed to
        // setCommentInfo.
        tvContent.setCommentShowFunListener(commentShowFunListener)
        tvContent.setLinesLimit(7)
        val adapterPosition = holder.adapterPosition
        // The body is capped at 7 lines; null content becomes empty before formatTextForBr, and
        // the saved expanded flag for this position is passed along.
        tvContent.setCommentInfo(StringUtils.formatTextForBr(StringUtils2.nullToEmpty(item.commentContent)), expandedMap[adapterPosition], adapterPosition)
        // The top badge's visibility follows whether topFlag equals "Y".
        holder.setGone(R.id.topFlag, item.topFlag == "Y")
        if (item.hasStar) {
            holder.setImageDrawable(R.id.iv_praise, ContextCompat.getDrawable(mContext, R.drawable.ic_praise_used));
        } else {
            holder.setImageDrawable(R.id.iv_praise, ContextCompat.getDrawable(mContext, R.drawable.ic_praise));
        }

        // Counts above 99 collapse, so 100 shows "99+" and 99 shows "99"; the reply count beside
        // it is the plain size of shareReplyList.
        holder.setText(R.id.tv_praise, if (item.starNum > 99) "99+" else item.starNum.toString())
        holder.setText(R.id.tv_discuss, item.shareReplyList.size.toString())

        //是否存在评论，不存在显示分割线
        if (item.shareReplyList.isNotEmpty()) {
            // The divider shows only on comments that have no replies.
            holder.setVisible(R.id.divider, false)
        } else {
            holder.setVisible(R.id.divider, true)
        }

        // The praise icon, praise count and reply count report taps through the adapter's
        // child-click listener.
        holder.addOnClickListener(R.id.iv_praise);
        holder.addOnClickListener(R.id.tv_praise);
        holder.addOnClickListener(R.id.tv_discuss);
    }

    private val commentShowFunListener = object : CommentContainerView.CommentShowFunListener {

        override fun onShowFunChanged(position: Int, expanded: Boolean) {
            expandedMap.put(position, expanded)
        }
    }

    companion object

}
