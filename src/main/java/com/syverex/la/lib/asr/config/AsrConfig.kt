/*
 * Builds recognizer settings through a companion builder that keeps the context and offline flag
 * in shared static fields, so all builder calls write the same values. The constructor copies
 * those fields, so a built config keeps its values after later builder calls.
 */
package com.syverex.la.lib.asr.config

import android.content.Context
import com.syverex.la.lib.asr.callback.AsrInitializer

class AsrConfig(builder: Builder) {
    val context: Context? = appContext
    val isOffline: Boolean = defaultOffline
    /**
     * Starts as the companion's list, which the builder never fills, so it stays empty unless it
     * is reassigned.
     */
    var listeners: List<AsrInitializer> = defaultListeners

    companion object Builder {
        private var appContext: Context? = null
        private var defaultOffline = false
        private var defaultListeners: List<AsrInitializer> = ArrayList()

        private fun setAppContext(appContext: Context) {
            AsrConfig.appContext = appContext
        }

        private fun setDefaultOffline(defaultOffline: Boolean) {
            AsrConfig.defaultOffline = defaultOffline
        }

        fun withContext(cx: Context): Builder {
            setAppContext(cx)
            return this
        }

        fun withOffline(withOffline: Boolean): Builder {
            setDefaultOffline(withOffline)
            return this
        }

        fun build(): AsrConfig {
            return AsrConfig(this)
        }
    }
}
