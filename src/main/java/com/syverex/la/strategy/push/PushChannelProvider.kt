/*
 * Supplies the notification channels for the push library. Only one channel is created, and only
 * on Android O or newer.
 */
package com.syverex.la.strategy.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import com.syverex.la.lib.push.handler.notification.ChannelConfig

/**
 * Android 8.0以上需要声明通知Channel。
 */

class PushChannelProvider : ChannelConfig {
    override fun getChannels(): MutableList<NotificationChannel> {
        var channels = mutableListOf<NotificationChannel>()

        // NotificationChannel exists only from API 26, so older devices get an empty list.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val notificationChannel = NotificationChannel("0", "示例应用", NotificationManager.IMPORTANCE_HIGH)
            // Lights, a red light colour and launcher badges are enabled on the channel.
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.setShowBadge(true)
            channels.add(notificationChannel)
        }
        return channels
    }
}
