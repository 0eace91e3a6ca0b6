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

    /** The log stream the bind event goes to: the push SDK's, as the older bind event's @SN and PushBinder name it. */
    val bindEventSn: String? = "kkl_push_sdk"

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
