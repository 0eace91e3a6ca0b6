package com.syverex.la.lib.push.utils

import com.syverex.la.kernal.log.Log2
import com.syverex.la.kernal.log.Logger
import com.syverex.la.lib.push.config.PushConfig

/**
 * Logger of the push library, on when push is configured for debugging.
 */
object PushLogger {
    val instance: Logger by lazy {
        Log2.getLogger("kkl-lib-push", "push").setEnabled(PushConfig.isDebug())
    }
}
