/*
 * Moves events between processes of one app by broadcast: send packs an event into an Intent extra
 * aimed at this package, and while the bridge is enabled a receiver on the same action unpacks it
 * and passes it to the collector.
 */
package com.valvotro.moses2.support.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventBridge

/**
 * Carries events that must be handled in the main process: other processes send them as a
 * package-limited broadcast; the main process (bridge enabled) receives them and hands them to the
 * collector.
 */
class BroadcastEventBridge(private val mosesContext: MosesContext) : EventBridge() {

    /**
     * With the package com.valvotro.opencourse the action is com.valvotro.opencourse.moses.EVENT,
     * so sender and receiver match only inside one app.
     */
    private val action = mosesContext.context.packageName + ".moses.EVENT"

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra or a non-Event object is dropped, as is any event arriving while
            // collector is null.
            val event = intent.getSerializableExtra(EXTRA_EVENT) as? Event ?: return
            collector?.handle(event)
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        val context = mosesContext.context
        if (enabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, IntentFilter(action))
            }
        } else {
            // Unregistering a receiver that isn't registered throws, so disabling must follow an
            // enable.
            context.unregisterReceiver(receiver)
        }
    }

    override fun send(event: Event) {
        val context = mosesContext.context
        Logger.verbose("moses-bridge") { "Send event to main process: $event" }
        context.sendBroadcast(Intent(action).setPackage(context.packageName).putExtra(EXTRA_EVENT, event))
    }

    companion object {
        private const val EXTRA_EVENT = "moses_event"
    }
}
