/*
 * Immutable set of push settings, copied from the Builder in build() and handed to PushSdk.init.
 * All options except context, debug and showLog are nullable and stay null unless their setter is
 * called. Setters take non-null values only, so an option can't be cleared on a builder once set.
 * Typical use: PushOptions.builder(context), then the setters, then build().
 */
package com.syverex.la.lib.push.config

import android.content.Context
import com.syverex.la.lib.push.business.manager.PushBusinessHandler
import com.syverex.la.lib.push.core.handler.PushHandler
import com.syverex.la.lib.push.core.listener.PushTokenListener
import com.syverex.la.lib.push.handler.message.MessageChecker
import com.syverex.la.lib.push.handler.message.MessageParser
import com.syverex.la.lib.push.handler.notification.ChannelConfig
import com.syverex.la.lib.push.handler.notification.IconConfig
import com.syverex.la.lib.push.handler.notification.VibrationConfig
import com.syverex.la.lib.push.strategy.initializer.PushInitializer

/**
 * Everything the push library is started with; made by its Builder.
 */
class PushOptions private constructor(builder: Builder) {
    /**
     * Kept as given; PushSdk.init takes its application context.
     */
    val context: Context = builder.context
    val debug: Boolean = builder.debug
    val showLog: Boolean = builder.showLog
    /**
     * Becomes the one supported scheme in PushSdk.getSupportedSchemes.
     */
    val productName: String? = builder.productName
    val schemeChecker: MessageChecker? = builder.schemeChecker
    val messageParser: MessageParser? = builder.messageParser
    val pushInitializer: PushInitializer? = builder.pushInitializer
    val tokenCallback: PushTokenListener? = builder.tokenCallback
    /**
     * Exposed by PushConfig.handlers as a one-item list.
     */
    val routerIntentFactory: PushHandler? = builder.routerIntentFactory
    /**
     * Drives isTransmitEnabled, getShowStrategy and getPushManager in PushConfig; without it all
     * three return null.
     */
    val businessHandler: PushBusinessHandler? = builder.businessHandler
    val settings: VibrationConfig? = builder.settings
    val iconProvider: IconConfig? = builder.iconProvider
    /**
     * Read only on Android O and later, when PushSdk.init creates the channels.
     */
    val channelProvider: ChannelConfig? = builder.channelProvider

    /**
     * Fields are internal so the private PushOptions constructor can read them; each setter uses
     * apply to return this same builder for chaining.
     */
    class Builder(internal val context: Context) {
        internal var debug = false
        internal var showLog = false
        internal var productName: String? = null
        internal var schemeChecker: MessageChecker? = null
        internal var messageParser: MessageParser? = null
        internal var pushInitializer: PushInitializer? = null
        internal var tokenCallback: PushTokenListener? = null
        internal var routerIntentFactory: PushHandler? = null
        internal var businessHandler: PushBusinessHandler? = null
        internal var settings: VibrationConfig? = null
        internal var iconProvider: IconConfig? = null
        internal var channelProvider: ChannelConfig? = null

        fun setDebug(debug: Boolean) = apply { this.debug = debug }

        fun setShowLog(showLog: Boolean) = apply { this.showLog = showLog }

        fun setProductName(productName: String) = apply { this.productName = productName }

        fun setSchemeChecker(checker: MessageChecker) = apply { this.schemeChecker = checker }

        fun setMessageParser(parser: MessageParser) = apply { this.messageParser = parser }

        fun setPushInitializer(initializer: PushInitializer) = apply { this.pushInitializer = initializer }

        fun setTokenCallback(callback: PushTokenListener) = apply { this.tokenCallback = callback }

        fun setRouterIntentFactory(handler: PushHandler) = apply { this.routerIntentFactory = handler }

        fun setBusinessHandler(handler: PushBusinessHandler) = apply { this.businessHandler = handler }

        fun setSettings(settings: VibrationConfig) = apply { this.settings = settings }

        fun setIconProvider(provider: IconConfig) = apply { this.iconProvider = provider }

        fun setChannelProvider(provider: ChannelConfig) = apply { this.channelProvider = provider }

        /**
         * Copies the current values, so later setter calls on the builder do not change options
         * already built.
         */
        fun build() = PushOptions(this)
    }

    companion object {
        /**
         * Lets Java call PushOptions.builder(context) without going through Companion.
         */
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
