/*
 * Holds the immutable settings used to start the event library, and a fluent Builder that
 * assembles them. Callers chain setters on the Builder and finish with build(), which rejects a
 * missing product name or report URL. The result carries URLs, channel, flags, log level, loggers
 * and the category router as read-only properties.
 */
package com.valvotro.moses2.support

import android.util.Log
import com.valvotro.moses2.CategoryRouter
import com.valvotro.moses2.Logger

class MosesConfig(
    val productName: String,
    val reportUrl: String,
    val remoteConfUrl: String?,
    val channel: String?,
    val enabled: Boolean,
    val debug: Boolean,
    val logEnabled: Boolean,
    val logLevel: Int,
    val loggers: Array<Logger>?,
    val componentProvider: CategoryRouter?
) {

    /**
     * Omits the logger array, so printing a config never walks the loggers.
     */
    override fun toString(): String {
        return "productName=$productName, channel=$channel, enabled=$enabled, debug=$debug," + " logEnabled=$logEnabled, logLevel=$logLevel, reportUrl=$reportUrl," + " remoteConfUrl=$remoteConfUrl, componentProvider=$componentProvider"
    }

    /**
     * Defaults are enabled, logging on, not debug, level Log.INFO. enabled, logEnabled and
     * componentProvider have no setters, so they can only be changed through this constructor.
     */
    class Builder(
        private var productName: String? = null,
        private var reportUrl: String? = null,
        private var remoteConfUrl: String? = null,
        private var channel: String? = null,
        private var enabled: Boolean = true,
        private var debug: Boolean = false,
        private var logEnabled: Boolean = true,
        private var logLevel: Int = Log.INFO,
        private var loggers: Array<Logger>? = null,
        private var componentProvider: CategoryRouter? = null
    ) {

        fun setProductName(productName: String): Builder {
            this.productName = productName
            return this
        }

        fun setReportUrl(reportUrl: String): Builder {
            this.reportUrl = reportUrl
            return this
        }

        fun setRemoteConfUrl(remoteConfUrl: String): Builder {
            this.remoteConfUrl = remoteConfUrl
            return this
        }

        fun setChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun setDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun setLogLevel(logLevel: Int): Builder {
            this.logLevel = logLevel
            return this
        }

        /**
         * Stores a copy of the vararg array, so later changes to the caller's array do not reach
         * the config.
         */
        fun setLoggers(vararg loggers: Logger): Builder {
            this.loggers = loggers.copyOf() as Array<Logger>
            return this
        }

        /**
         * Null, empty or whitespace-only product names or report URLs throw
         * IllegalArgumentException. The two checks make the !! assertions below non-failing.
         */
        fun build(): MosesConfig {
            if (productName.isNullOrBlank()) {
                throw IllegalArgumentException("Product Name is Empty")
            }

            if (reportUrl.isNullOrBlank()) {
                throw IllegalArgumentException("Report url is Empty")
            }

            return MosesConfig(
                productName!!,
                reportUrl!!,
                remoteConfUrl,
                channel,
                enabled,
                debug,
                logEnabled,
                logLevel,
                loggers,
                componentProvider
            )
        }
    }
}
