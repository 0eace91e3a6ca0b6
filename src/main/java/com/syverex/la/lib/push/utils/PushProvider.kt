package com.syverex.la.lib.push.utils

/**
 * Reads parts of the scheme URLs pushed messages carry.
 */
object PushProvider {

    /** "kkl" for "kkl://home"; null when the text has no scheme. */
    @JvmStatic
    fun extractScheme(url: String?): String? {
        if (url == null) return null
        val end = url.indexOf("://")
        return if (end > 0) url.substring(0, end) else null
    }
}
