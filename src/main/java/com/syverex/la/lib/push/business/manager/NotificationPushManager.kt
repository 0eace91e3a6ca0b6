/*
 * Builds and posts standard notifications. createBuilder sets icons, alert defaults, auto-cancel
 * and timestamp; buildNotification fills title and text from the message; a PendingIntent to
 * NotifyBroadcastReceiver carries the message url. showNotification posts under a new random id
 * each time, while showCustomView reuses a per-tag id so RemoteViews updates replace one
 * notification. Icons and the sound and vibration switches are read from PushConfig once, on first
 * use.
 */
package com.syverex.la.lib.push.business.manager

import android.graphics.BitmapFactory
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationCompat.DEFAULT_LIGHTS
import android.support.v4.app.NotificationCompat.DEFAULT_SOUND
import android.support.v4.app.NotificationCompat.DEFAULT_VIBRATE
import android.widget.RemoteViews
import com.syverex.la.lib.push.R
import com.syverex.la.lib.push.config.PushConfig
import com.syverex.la.lib.push.model.DetailedPushMessage
import com.syverex.la.lib.push.model.PushMessage

/**
 * 描述: 普通的通知消息的实现
 */
open class NotificationPushManager : BasePushManager() {
    /*小图标*/
    private val smallIconLazy = lazy { PushConfig.iconConfig?.getSmallIcon() }
    /*大图标*/
    private val largeIconLazy = lazy { PushConfig.iconConfig?.getIcon() }
    /*声音开关*/
    private val soundEnabledLazy = lazy { PushConfig.notifySettings?.isSoundEnabled() ?: false }
    /*振动开关*/
    private val vibrateEnabledLazy = lazy { PushConfig.notifySettings?.isVibrationEnabled() ?: false }

    override fun <T : PushMessage> buildNotification(pushMessage: T?, id: Int): NotificationCompat.Builder? {
        var builder: NotificationCompat.Builder? = null
        val msg = pushMessage
        if (msg != null) {
            // Message notifications always request the system alert defaults.
            builder = createBuilder(true)
            if (builder != null) {
                var url: String ?= null
                // Only a DetailedPushMessage gets title, text and url; other messages get a
                // notification without them, and their null url leaves the tap intent without a
                // push_msg extra.
                if (msg is DetailedPushMessage) {
                    // A missing title or content falls back to the library's default string
                    // resources.
                    val content = msg.content ?: getContext()?.getString(R.string.push_msg_content)
                    // A null url becomes empty, so the extra is still added.
                    url = msg.url ?: ""
                    builder.setContentTitle(msg.title ?: getContext()?.getString(R.string.push_msg_title))
                    builder.setContentText(content)
                    builder.setTicker(content)
                }
                getContext()?.let { context ->
                    createPendingIntent(context.applicationContext, id, url)?.let {
                        builder.setContentIntent(it)
                    }
                }
            }
        }
        return builder
    }

    override fun buildCustomNotification(view: RemoteViews, withDefaults: Boolean, id: Int): NotificationCompat.Builder? {
        var builder = createBuilder(withDefaults)
        builder?.setContent(view)
        // Custom views carry an empty push_msg extra.
        getContext()?.let { context ->
            createPendingIntent(context.applicationContext, id, "")?.let {
                builder?.setContentIntent(it)
            }
        }
        return builder
    }

    override fun <T : PushMessage> show(pushMessage: T?) {
        showNotification(pushMessage, generateId())
    }

    override fun <T : PushMessage> showNotification(pushMessage: T?, id: Int) {
        if (pushMessage != null) {
            // A null builder means no context was available, hence the error below.
            val builder = buildNotification(pushMessage, id)
            if (builder != null) {
                val manager = getNotificationManager()
                manager?.notify(id, builder.build())
            } else {
                throw IllegalArgumentException("请检查,上下文对象是否初始化~~")
            }
        } else {
            throw IllegalArgumentException("请检查,参数不能为null~~")
        }
    }

    override fun showCustomView(view: RemoteViews, bizTag: String) {
        // Only the first notification for a tag alerts with light, sound or vibration; later
        // updates under the same id are posted quietly.
        val showSystemWarning= !hasNotificationId(bizTag)
        val id= getNotificationId(bizTag)
        val builder = buildCustomNotification(view, showSystemWarning, id)
        if (builder != null) {
            val compat= getNotificationManager()
            compat?.notify(id,builder.build())
        } else {
            throw IllegalArgumentException("请检查,上下文对象是否初始化~~")
        }
    }

    /**
     * showSystemWarning decides whether setDefaults is called at all; when it is false, no
     * defaults are set on the builder.
     */
    private fun createBuilder(showSystemWarning : Boolean):NotificationCompat.Builder?{

        var builder:NotificationCompat.Builder? = null

        getContext()?.let { context ->

            val notificationBuilder = NotificationCompat.Builder(context.applicationContext)
            builder = notificationBuilder

            getLargeIcon()?.let {
                // The large icon is a drawable resource id, decoded into a Bitmap on every build.
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.resources,it))
            }

            getSmallIcon()?.let {
                notificationBuilder.setSmallIcon(it)
            }

            /**
             * 设置默认提醒效果
             */
            if(showSystemWarning){
                /*通知方式默认（光线）*/
                var defaults=DEFAULT_LIGHTS
                // Example: sound on and vibration off gives DEFAULT_LIGHTS or DEFAULT_SOUND, that
                // is 4 or 1 = 5.
                if(isSoundEnabled()){
                    /*通知方式（声音）*/
                    defaults= defaults or DEFAULT_SOUND
                }
                if(isVibrateEnabled()){
                    /*通知方式（震动）*/
                    defaults= defaults or DEFAULT_VIBRATE
                }
                notificationBuilder.setDefaults(defaults)
            }

            /*可取消*/
            notificationBuilder.setAutoCancel(true)
            /*显示时间*/
            notificationBuilder.setWhen(System.currentTimeMillis())
        }

        // Null when no context is configured.
        return builder
    }

    private fun getSmallIcon() = smallIconLazy.value

    private fun getLargeIcon() = largeIconLazy.value

    private fun isSoundEnabled() = soundEnabledLazy.value

    private fun isVibrateEnabled() = vibrateEnabledLazy.value
}
