/*
 * Enables both vibration and sound for push notifications without any conditions.
 */
package com.syverex.la.strategy.push

import com.syverex.la.lib.push.handler.notification.VibrationConfig

class PushSettings : VibrationConfig {

    override fun isVibrationEnabled(): Boolean {
        return true
    }

    override fun isSoundEnabled(): Boolean {
        return true
    }
}
