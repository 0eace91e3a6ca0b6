package com.syverex.la.lib.push.core.listener

/**
 * Told the client id (token) the push service gave this device.
 */
interface PushTokenListener {
    fun onTokenReceived(token: String?)
}
