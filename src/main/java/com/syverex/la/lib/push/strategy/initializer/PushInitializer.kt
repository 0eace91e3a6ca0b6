package com.syverex.la.lib.push.strategy.initializer

import android.content.Context

/**
 * Starts the push service SDK.
 */
interface PushInitializer {
    fun init(context: Context?)
}
