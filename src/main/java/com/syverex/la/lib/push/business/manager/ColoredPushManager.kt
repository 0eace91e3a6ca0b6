/*
 * Adds an accent color and an alternate small icon to notifications built by
 * NotificationPushManager, both read lazily from PushConfig.iconConfig.
 */
package com.syverex.la.lib.push.business.manager

import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import com.syverex.la.lib.push.config.PushConfig
import com.syverex.la.lib.push.model.PushMessage

/**
 * 描述: 支持颜色的消息处理
 */
open class ColoredPushManager : NotificationPushManager() {
    private val colorLazy = lazy {
        PushConfig.iconConfig?.getColor()
    }
    private val smallAdapterIconLazy = lazy {
        PushConfig.iconConfig?.getAdapterSmallIcon()
    }

    override fun <T : PushMessage> buildNotification(pushMessage: T?, id: Int): NotificationCompat.Builder? {
        var builder = super.buildNotification(pushMessage, id)
        // Runs only on Android 5.0 and later; older versions keep the parent builder unchanged.
        if (builder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getContext()?.let { context ->
                getColor()?.let {
                    /*设置默认通知面板的颜色*/
                    builder.setColor(ContextCompat.getColor(context, it))
                }
                /*兼容Android 5.0的默认图标*/
                getSmallAdapterIcon()?.let {
                    // Replaces the small icon already set by the parent builder.
                    builder.setSmallIcon(it)
                }
            }
        }
        return builder
    }

    /**
     * A color resource id, resolved to an actual color through ContextCompat.getColor above.
     */
    fun getColor() = colorLazy.value

    fun getSmallAdapterIcon() = smallAdapterIconLazy.value

}
