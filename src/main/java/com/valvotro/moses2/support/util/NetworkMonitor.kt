/*
 * Keeps one app-wide view of connectivity: init registers a receiver for connectivity broadcasts,
 * each broadcast re-reads the active network, and update passes the result to the listeners only
 * when it differs from the last value. A listener added after the first reading gets that reading
 * at once. getNetworkType reads the active network on each call and shares no state with the
 * listeners.
 */
package com.valvotro.moses2.support.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.valvotro.moses2.MosesContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the connectivity and tells the listeners (the reporters) when it changes.
 */
class NetworkMonitor private constructor() {

    interface Listener {
        fun onConnectivityChanged(connected: Boolean)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private var context: Context? = null

    /**
     * null until init's first reading; volatile so addListener on another thread sees the latest
     * value.
     */
    @Volatile
    private var connected: Boolean? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            update(isConnected(context))
        }
    }

    /**
     * Registers the connectivity receiver once and reads the current state.
     */
    @Synchronized
    fun init(mosesContext: MosesContext) {
        // A second init returns here, keeping the first context and its single receiver
        // registration.
        if (context != null) {
            return
        }
        val appContext = mosesContext.context
        context = appContext
        appContext.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // connected starts null, so this first reading always reaches listeners added before init.
        update(isConnected(appContext))
    }

    /**
     * A listener added after init gets the current state at once.
     */
    fun addListener(listener: Listener) {
        // addIfAbsent ignores a listener already present, so re-adding one neither doubles its
        // callbacks nor replays the state.
        if (listeners.addIfAbsent(listener)) {
            connected?.let { listener.onConnectivityChanged(it) }
        }
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    private fun update(now: Boolean) {
        // Two broadcasts both reporting connected give one callback, not two.
        if (connected != now) {
            connected = now
            listeners.forEach { it.onConnectivityChanged(now) }
        }
    }

    companion object {

        @JvmStatic
        val instance = NetworkMonitor()

        private fun activeNetwork(context: Context) =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

        /**
         * No connectivity service or no active network counts as not connected.
         */
        fun isConnected(context: Context): Boolean = activeNetwork(context)?.isConnected == true

        /**
         * "wifi", "mobile", another type name in lower case, or "none" when offline.
         */
        @JvmStatic
        fun getNetworkType(mosesContext: MosesContext): String {
            val info = activeNetwork(mosesContext.context)
            if (info == null || !info.isConnected) {
                return "none"
            }
            // Other types return the platform's type name lower-cased, so a name such as ETHERNET
            // comes back as ethernet.
            return when (info.type) {
                ConnectivityManager.TYPE_WIFI -> "wifi"
                ConnectivityManager.TYPE_MOBILE -> "mobile"
                else -> info.typeName.toLowerCase()
            }
        }
    }
}
