/*
 * Lists comment replies in a flexbox, with one TextView per reply whose content is not empty. Each
 * row shows the replier nickname and a colon in a highlight color, followed by the reply text.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.syverex.la.kernal.util.device.DisplayUtil
import com.syverex.la.kernal.util.text.StringUtils2
import com.valvotro.opencourse.R

/**
 * @desc 评论回复内容，流式布局
 */
class CommentReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {
    /**
     * Clears old rows first, so each call shows only the given list; a null list leaves the view
     * empty.
     */
    fun setReplies(replies: MutableList<ShareReplyItem?>?) {
        removeAllViews()
        replies
            ?.filter { !TextUtils.isEmpty(it?.replyContent) }
            ?.filterNotNull()
            ?.forEach {
                addReplyView(it)
            }
    }

    private fun addReplyView(item: ShareReplyItem) {
        val textView = TextView(context)
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        textView.textSize = 12F
        textView.tag = item

        // The colored range runs from 0 to the nickname length plus one, which covers the colon.
        // For "Ann" it is 0 to 4, the length of "Ann:".
        textView.text = StringUtils2.colorRange(
            "${item.replierNickname}:${item.replyContent}",
            ContextCompat.getColor(context, R.color.color_70B5DF),
            0,
            (item.replierNickname?.length ?: 0) + 1
        )
        addView(textView)
        // layoutParams are read after addView, which gives the child FlexboxLayout params, so the
        // cast holds here.
        textView.layoutParams = (textView.layoutParams as LayoutParams).apply {
            setMargins(0, DisplayUtil.dpToPx(context, 10f), 0, 0)
            height = LayoutParams.WRAP_CONTENT
            width = LayoutParams.MATCH_PARENT
        }
    }
}
