package com.syverex.la.lib.push.handler.notification

/**
 * Icon and colour resources of push notifications.
 */
interface IconConfig {
    fun getSmallIcon(): Int?

    fun getIcon(): Int

    fun getColor(): Int

    fun getAdapterSmallIcon(): Int
}
