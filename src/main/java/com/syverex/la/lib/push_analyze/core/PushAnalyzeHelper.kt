package com.syverex.la.lib.push_analyze.core

import com.syverex.la.lib.push_analyze.config.PushAnalyzeConfig

/**
 * The two ids push analytics binds together: the app's user and the push client of this device.
 */
object PushAnalyzeHelper {

    class PushUser(private val appUserId: String?) {
        fun getAppUserId(): String? = appUserId
    }

    class PushClient(private val cid: String?) {
        fun getCid(): String? = cid
    }

    @JvmStatic
    fun getPushUser(): PushUser? = PushAnalyzeConfig.getCidProvider()?.let { PushUser(it.getCid()) }

    @JvmStatic
    fun getPushClient(): PushClient? = PushAnalyzeConfig.getHandlerStrategy()?.let { PushClient(it.getPushCid()) }
}
