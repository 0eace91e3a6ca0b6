package com.syverex.la.lib.push.business.manager

import com.syverex.la.lib.push.core.PushManager
import com.syverex.la.lib.push.strategy.message.MessageShowStrategy

/**
 * How pass-through messages are treated: they are handled, shown as a notification unless the
 * app is in front, and shown by the notification manager.
 */
open class PushBusinessHandler {

    private val manager: PushManager by lazy { NotificationPushManager() }

    open fun isTransmitEnabled(): Boolean = true

    open fun getShowStrategy(): MessageShowStrategy? = object : MessageShowStrategy {
        override fun shouldShow(inForeground: Boolean, onTopTask: Boolean, messageInfo: String?): Boolean? =
                !(inForeground && onTopTask)
    }

    open fun getPushManager(): PushManager = manager
}
