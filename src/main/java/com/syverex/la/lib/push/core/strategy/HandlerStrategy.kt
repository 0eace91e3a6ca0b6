package com.syverex.la.lib.push.core.strategy

/**
 * Supplies the push service's client id of this device.
 */
interface HandlerStrategy {
    fun getPushCid(): String?
}
