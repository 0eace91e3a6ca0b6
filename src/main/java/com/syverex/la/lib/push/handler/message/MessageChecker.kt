package com.syverex.la.lib.push.handler.message

/**
 * Decides whether a pushed payload is one the app handles.
 */
interface MessageChecker {
    fun isSchemeSupported(message: String?): Boolean
}
