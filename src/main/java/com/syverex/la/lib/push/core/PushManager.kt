/*
 * Implemented by notification managers; PushConfig.getPushManager hands out the business handler's
 * instance.
 */
package com.syverex.la.lib.push.core

import android.widget.RemoteViews
import com.syverex.la.lib.push.model.PushMessage

/**
 * Shows and clears push notifications.
 */
interface PushManager {
    fun <T : PushMessage> show(pushMessage: T?)

    fun showCustomView(view: RemoteViews, bizTag: String)

    fun cancelAll()
}
