/*
 * Base notification manager holding the shared pieces: the context and random source, a map from
 * business tags to stable notification ids, and the PendingIntent that routes a tap to
 * NotifyBroadcastReceiver. Its display and builder methods throw, so a subclass must override
 * showNotification and the build methods before show or showCustomView can post anything.
 */
package com.syverex.la.lib.push.business.manager

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.support.v4.app.NotificationCompat
import android.widget.RemoteViews
import com.syverex.la.lib.push.business.broadcast.NotifyBroadcastReceiver
import com.syverex.la.lib.push.config.PushConfig
import com.syverex.la.lib.push.core.PushManager
import com.syverex.la.lib.push.model.PushMessage
import java.util.LinkedHashMap
import java.util.Random

open class BasePushManager : BaseManager(), PushManager {
    /*上下文对象*/
    private val contextLazy =  lazy<Context?> { PushConfig.context }
    /*随机值*/
    private val randomLazy = lazy { Random() }
    /* 通知Id存储的容器*/
    private val notificationIds: MutableMap<String, Int> = LinkedHashMap()

    /**
     * 展示一条消息的抽象接口
     */
    override fun <T : PushMessage> show(pushMessage: T?) {
        showNotification(pushMessage, generateId())
    }

    override fun showCustomView(view: RemoteViews, bizTag: String) {
        throw IllegalArgumentException("请检查,调用Notification调用类,不可直接调用BasePushManager 进行显示提示")
    }

    override fun cancelAll() {
        getContext()?.let {
            getNotificationManager()?.cancelAll()
        }
    }

    /**
     * 展示一条消息的具体的实现
     */
    open fun <T : PushMessage> showNotification(pushMessage: T?, id: Int) {
        throw IllegalArgumentException("请检查,调用Notification调用类,不可直接调用BasePushManager 进行显示提示")
    }

    open fun <T : PushMessage> buildNotification(pushMessage: T?, id: Int): NotificationCompat.Builder? {
        throw IllegalArgumentException("请实现对应的 NotificationCompat.Builder")
    }

    open fun buildCustomNotification(view: RemoteViews, withDefaults: Boolean, id: Int): NotificationCompat.Builder? {
        throw IllegalArgumentException("请实现对应的 NotificationCompat.Builder")
    }

    /**
     * 获取系统的通知管理类
     */
    open fun getNotificationManager(): NotificationManager? {
        var manager = getContext()?.let {
            it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return manager
    }

    /**
     * @description 生成消息的Id
     */
    open fun generateId(): Int {
        // Any Int, negative values included; ids are not checked for uniqueness.
        return getRandom().nextInt()
    }

    /**
     * 获取通知ID值
     * @param bizTag 业务通知ID
     */
    open fun getNotificationId(bizTag: String): Int {
        // The first call for a tag such as "download" stores a random id; later calls return that
        // same id, so notify replaces the existing notification instead of adding another.
        var result = notificationIds[bizTag]
        if (result == null) {
            result = generateId()
            notificationIds[bizTag] = result
        }
        return result
    }

    /**
     * 检查ID是否存在项目中
     */
    protected fun hasNotificationId(bizTag:String):Boolean{
        // True only after getNotificationId has run for this tag.
        return notificationIds.containsKey(bizTag)
    }

    /**
     * 生成PendingIntent发送广播
     */
    open fun createPendingIntent( context: Context?,  id: Int,  pushMsg:String?): PendingIntent? {
        var intent: PendingIntent?=null
        context?.let {
            val localIntent=Intent(it.applicationContext, NotifyBroadcastReceiver::class.java)
            pushMsg?.let {
                localIntent.putExtra("push_msg",it)
            }
            // The notification id is the request code, which keeps the PendingIntents of different
            // notifications distinct so their push_msg extras do not overwrite each other.
            intent= PendingIntent.getBroadcast(context, id, localIntent, PushConfig.pendingIntentFlags)
        }

        return intent
    }

    private fun getRandom() = randomLazy.value

    protected fun getContext()=contextLazy.value
}
