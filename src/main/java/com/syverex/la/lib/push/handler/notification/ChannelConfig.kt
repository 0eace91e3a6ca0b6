package com.syverex.la.lib.push.handler.notification

import android.app.NotificationChannel

/**
 * The notification channels push notifications are posted to (Android O and later).
 */
interface ChannelConfig {
    fun getChannels(): MutableList<NotificationChannel>
}
