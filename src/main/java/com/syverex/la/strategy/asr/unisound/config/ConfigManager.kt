/*
 * Holds the UnisoundConfig passed to setConfig and exposes its fields through getters that return
 * null until a config has been set. setConfig stores the config before it validates it, so a
 * rejected config stays stored after the exception.
 */
package com.syverex.la.strategy.asr.unisound.config

import com.syverex.la.strategy.asr.unisound.info.UserInfo2

object ConfigManager {

    private var config: UnisoundConfig? = null

    fun setConfig(config: UnisoundConfig) {
        this.config = config
        validate()
    }

    fun getUserInfo(): UserInfo2? {
        return config?.userInfo
    }

    fun isVadEnabled(): Boolean? {
        return config?.vadEnabled
    }

    fun getSpeed(): Float? {
        return config?.speed
    }

    fun getVadMs(): Long? {
        return config?.vadMs
    }

    fun getServiceType(): String? {
        return config?.serviceType
    }

    fun isVerbose(): Boolean? {
        return config?.verbose
    }

    private fun validate() {
        if (config == null) {
            throw IllegalArgumentException("云知声 ,配置项 不能为null")
        }
        if (config?.userInfo == null) {
            throw IllegalArgumentException("云知声 ,用户信息配置类 不能为null")
        }
        // The speed must lie within 0.6 to 1.9 inclusive: 1.9 passes and 2.0 throws. Because the
        // checks are negated, NaN is rejected too.
        config?.speed?.let { s ->
            if (!(s >= 0.6f) || !(s <= 1.9f)) {
                throw IllegalArgumentException("")
            }
        }
    }
}
