package com.syverex.la.lib.push.strategy.provider

/**
 * Reads the push service's client id of this device.
 */
interface ClientIdProvider {
    fun getClientId(): String?
}
