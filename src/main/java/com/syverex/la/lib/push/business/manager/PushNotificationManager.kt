package com.syverex.la.lib.push.business.manager

import android.widget.RemoteViews

/**
 * The app's one notification manager for its own notifications (download progress and the
 * like): a custom view shown under a business tag, so each tag keeps one notification that later
 * calls update.
 */
object PushNotificationManager : ColoredPushManager() {

    fun showNotification(view: RemoteViews, bizTag: String) {
        showCustomView(view, bizTag)
    }
}
