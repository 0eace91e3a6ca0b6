package com.syverex.la.strategy.push_getui.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service the push SDK runs its connection in; it offers no binding of its own.
 */
class GTPushService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
