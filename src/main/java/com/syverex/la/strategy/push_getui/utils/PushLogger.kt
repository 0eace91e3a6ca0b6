/*
 * Supplies one shared logger for the push module, created lazily on first use; its enabled flag
 * takes PushConfig.isDebug() at that moment only.
 */
package com.syverex.la.strategy.push_getui.utils

import com.syverex.la.kernal.log.Logger as ILogger
import com.syverex.la.kernal.log.Log2
import com.syverex.la.lib.push.config.PushConfig

/**
 *@class name：PushLogger
 *@description 推送库日志打印
 */
object PushLogger {
    private val gtLogger:ILogger by lazy{
        Log2.getLogger("kkl-strategy-push-getui","push-gt")
            .setEnabled(PushConfig.isDebug())
    }

    fun getLogger():ILogger{
        return gtLogger
    }
}
