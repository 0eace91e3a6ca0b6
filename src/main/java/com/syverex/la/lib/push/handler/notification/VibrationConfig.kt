package com.syverex.la.lib.push.handler.notification

/**
 * Whether push notifications vibrate and play a sound.
 */
interface VibrationConfig {
    fun isVibrationEnabled(): Boolean

    fun isSoundEnabled(): Boolean
}
