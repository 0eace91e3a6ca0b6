/*
 * Returns the push SDK's client id for the context held in PushConfig, or an empty string when no
 * context is set.
 */
package com.syverex.la.strategy.push_getui.provider

import com.igexin.sdk.PushManager
import com.syverex.la.lib.push.config.PushConfig
import com.syverex.la.lib.push.strategy.provider.ClientIdProvider

class GTClientIdProvider : ClientIdProvider {
    override fun getClientId(): String? {
        val context = PushConfig.context
        return if(context != null) PushManager.getInstance().getClientid(context) else ""
    }
}
