package com.syverex.la.lib.push_analyze.config

import android.content.Context
import com.syverex.la.lib.push.core.strategy.HandlerStrategy
import com.syverex.la.lib.push.strategy.provider.ClientIdProvider
import com.syverex.la.lib.push_analyze.cid.CidProvider

/**
 * What push analytics binds: the push client id (from the push SDK) and the app's user id (from
 * the listener). The config handed to PushAnalyze.init is the one read.
 */
class PushAnalyzeConfig private constructor(builder: Builder) {
    val context: Context = builder.context.applicationContext
    val clientIdProvider: ClientIdProvider? = builder.clientIdProvider
    val listener: CidProvider? = builder.listener

    /** The app registers no serial number of its own for the bind event. */
    val bindEventSn: String? = null

    class Builder(internal val context: Context) {
        internal var clientIdProvider: ClientIdProvider? = null
        internal var listener: CidProvider? = null

        fun setClientIdProvider(provider: ClientIdProvider) = apply { this.clientIdProvider = provider }

        fun setListener(listener: CidProvider) = apply { this.listener = listener }

        fun build() = PushAnalyzeConfig(this)
    }

    companion object {
        internal var current: PushAnalyzeConfig? = null

        @JvmStatic
        fun builder(context: Context) = Builder(context)

        fun getBindEventSn(): String? = current?.bindEventSn

        @JvmStatic
        fun getCidProvider(): CidProvider? = current?.listener

        @JvmStatic
        fun getHandlerStrategy(): HandlerStrategy? = current?.clientIdProvider?.let { provider ->
            object : HandlerStrategy {
                override fun getPushCid(): String? = provider.getClientId()
            }
        }
    }
}
