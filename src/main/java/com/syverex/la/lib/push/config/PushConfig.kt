/*
 * Process-wide holder of the push library's settings. Every getter reads through the stored
 * options, so before PushSdk.init they return null, or false for isDebug. Several options are
 * exposed as one-item lists (handlers, client id listeners, supported schemes).
 */
package com.syverex.la.lib.push.config

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.syverex.la.lib.push.core.PushManager
import com.syverex.la.lib.push.core.handler.PushHandler
import com.syverex.la.lib.push.core.listener.PushTokenListener
import com.syverex.la.lib.push.handler.message.MessageChecker
import com.syverex.la.lib.push.handler.message.MessageParser
import com.syverex.la.lib.push.handler.notification.IconConfig
import com.syverex.la.lib.push.handler.notification.VibrationConfig
import com.syverex.la.lib.push.strategy.message.MessageShowStrategy

/**
 * The push library's settings, read by the push service and the notification managers once
 * PushSdk.init has run.
 */
object PushConfig {

    private var options: PushOptions? = null

    var context: Context? = null
        private set

    /**
     * FLAG_IMMUTABLE is added only from M, where it exists; FLAG_UPDATE_CURRENT lets a new
     * intent's extras replace those of a matching pending intent.
     */
    val pendingIntentFlags: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    val iconConfig: IconConfig?
        get() = options?.iconProvider

    val notifySettings: VibrationConfig?
        get() = options?.settings

    /**
     * Null when no router intent factory was set, otherwise a list holding just that one.
     */
    val handlers: List<PushHandler>?
        get() = options?.routerIntentFactory?.let { listOf(it) }

    fun getMessageFilter(): MessageChecker? = options?.schemeChecker

    fun getMessageParser(): MessageParser? = options?.messageParser

    /**
     * Null, not false, when no business handler was set, so callers choose the default.
     */
    fun isTransmitEnabled(): Boolean? = options?.businessHandler?.isTransmitEnabled()

    fun getShowStrategy(): MessageShowStrategy? = options?.businessHandler?.getShowStrategy()

    fun getPushManager(): PushManager? = options?.businessHandler?.getPushManager()

    fun getClientIdListeners(): List<PushTokenListener>? = options?.tokenCallback?.let { listOf(it) }

    fun isDebug(): Boolean = options?.debug ?: false

    object PushSdk {

        /** Keeps the options, creates the notification channels and starts the push service. */
        @JvmStatic
        fun init(options: PushOptions) {
            // Keeps the application context so this singleton does not hold on to an activity.
            val appContext = options.context.applicationContext
            PushConfig.options = options
            PushConfig.context = appContext
            // Channels exist only from O; a missing or empty channel list skips the system call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channels = options.channelProvider?.getChannels()
                if (channels != null && channels.isNotEmpty()) {
                    val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    manager?.createNotificationChannels(channels)
                }
            }
            // The push SDK is started last, after options and context are stored, so it can read
            // PushConfig while starting.
            options.pushInitializer?.init(appContext)
        }

        /** The schemes pushed links may use: the product's own. */
        @JvmStatic
        fun getSupportedSchemes(): List<String>? = options?.productName?.let { listOf(it) }
    }
}
