/*
 * Holds the one active recognizer config and exposes its context and offline flag, both null until
 * setConfig runs. setConfig stores the config, checks it, and then calls initialize with the
 * context on each of its listeners in list order.
 */
package com.syverex.la.lib.asr.config

import android.content.Context
import com.syverex.la.lib.asr.callback.AsrInitializer

object AsrManager {
    private var config: AsrConfig? = null
    fun setConfig(config: AsrConfig) {
        AsrManager.config = config
        checkConfig()
        initListeners()
    }

    private fun checkConfig() {
        // Rejects a missing config or context with IllegalArgumentException before any initializer
        // runs.
        require(!(config == null)) { "识别库,配置项 不能为null" }
        require(!(config==null || config!!.context == null)) { "识别库,上下文对象 不能为null" }
    }

    private fun initListeners() {
        getListeners()?.map {
            it?.initialize(context)
        }
    }

    val context: Context?
        get() {
            if (config==null){
                return null
            }
            return config!!.context
        }

    val isOffline: Boolean?
        get() {
            if (config==null){
                return null
            }
            return config!!.isOffline
        }

    private fun getListeners():List<AsrInitializer>? {

        if (config==null){
            return null
        }
        return config!!.listeners
    }
}
