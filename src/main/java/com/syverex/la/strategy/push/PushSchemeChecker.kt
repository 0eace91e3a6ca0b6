/*
 * Decides whether a push message's scheme can be handled by checking it against the schemes
 * configured in PushConfig.
 */
package com.syverex.la.strategy.push

import com.syverex.la.lib.push.config.PushConfig
import com.syverex.la.lib.push.handler.message.MessageChecker
import com.syverex.la.lib.push.utils.PushProvider
import org.json.JSONObject

/**
 * 当接收到通知消息之后，判断这个消息的scheme是否可以跳转响应的操作
 */

class PushSchemeChecker : MessageChecker {
    override fun isSchemeSupported(message: String?): Boolean {
        // The message must be a JSON object string.
        val jsonObject = JSONObject(message?:"")
        if(jsonObject.has("scheme")) {
            val scheme: String? = jsonObject.getString("scheme")
            if (scheme != null) {
                val supportedSchemes = PushConfig.PushSdk.getSupportedSchemes()
                // The raw scheme is reduced by PushProvider.extractScheme before the comparison.
                val extractScheme = PushProvider.extractScheme(scheme)
                // Without a configured scheme list, or when nothing matches, the message is
                // reported as unsupported.
                if (null != supportedSchemes && supportedSchemes.contains(extractScheme))
                    return true
            }
        }
        return false
    }
}
