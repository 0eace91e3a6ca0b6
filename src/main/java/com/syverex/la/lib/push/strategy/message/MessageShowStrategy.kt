package com.syverex.la.lib.push.strategy.message

/**
 * Decides whether a pass-through message is shown as a notification, given where the app is.
 */
interface MessageShowStrategy {
    fun shouldShow(inForeground: Boolean, onTopTask: Boolean, messageInfo: String?): Boolean?
}
