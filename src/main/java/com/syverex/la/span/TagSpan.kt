/*
 * Builds styled text in which the first occurrence of a tag inside the content is drawn as a
 * RoundBadgeSpan.
 */
package com.syverex.la.span

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.demo.picpostil.opencourse.postil.list.RoundBadgeSpan

/**
 * The private constructor leaves the companion builder as the only way in.
 */
class TagSpan private constructor(){
    companion object {
        fun buildTagSpan(context: Context, tag:String, content: String, tagTextSize: Int, paddingTopBottom :Int, textColor: Int? = null): SpannableStringBuilder {
            val tagSpannableBuilder = SpannableStringBuilder(content)
            val start = content.indexOf(tag)
            val end = tag.length+start
            // When the tag is absent, the content comes back unstyled; end is used only once start
            // is known to be valid.
            if (-1 != start) {
                val tagSpan = RoundBadgeSpan(context,textColor, tagTextSize, paddingTopBottom)
                tagSpannableBuilder.setSpan(tagSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return tagSpannableBuilder
        }

    }
}
