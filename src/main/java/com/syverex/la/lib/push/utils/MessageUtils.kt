package com.syverex.la.lib.push.utils

/**
 * Reads what a pass-through message is about from the scheme URL it carries.
 */
object MessageUtils {

    /** The target of the scheme URL: "home" for "kkl://home/x"; the whole text without a scheme. */
    @JvmStatic
    fun getMessageInfo(subtitle: String): String {
        val start = subtitle.indexOf("://")
        val rest = if (start >= 0) subtitle.substring(start + 3) else subtitle
        val end = rest.indexOfAny(charArrayOf('/', '?', '#'))
        return if (end >= 0) rest.substring(0, end) else rest
    }
}
