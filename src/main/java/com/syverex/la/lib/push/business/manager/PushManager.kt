package com.syverex.la.lib.push.business.manager

import com.syverex.la.lib.push.config.PushConfig

/**
 * App-wide push actions.
 */
object PushManager {

    /** Clears the push notifications shown so far (on logout or account switch). */
    fun reset() {
        PushConfig.getPushManager()?.cancelAll()
    }
}
