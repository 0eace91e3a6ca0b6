package com.syverex.la.lib.push.core.handler

import android.content.Context
import android.content.Intent

/**
 * Builds the intent a tapped notification opens: through the launcher when the app is not
 * running, directly when it is.
 */
interface PushHandler {
    fun buildLauncherIntent(context: Context?, msg: String?): Intent?

    fun buildPushIntent(context: Context?, msg: String?): Intent?
}
