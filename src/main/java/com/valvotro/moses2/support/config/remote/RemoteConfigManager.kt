/*
 * Keeps a list of loaders and starts them once a MosesContext is attached, but only while the
 * "remoteConfUrl" preference is non-blank. It listens to the preferences, and when that URL
 * changes to a different value it calls load on every loader again. start destroys and removes
 * every registered loader.
 */
package com.valvotro.moses2.support.config.remote

import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.Preferences
import com.valvotro.moses2.support.config.BaseConfigSource
import java.util.LinkedList

/**
 * 用于协调其它远程配置的Loader。
 */
class RemoteConfigManager(private val config: Preferences) : BaseConfigSource(), Preferences.PreferenceListener {

    private var configUrl: String?

    private var mosesContext: MosesContext? = null
    private val loaders = LinkedList<AsyncConfigLoader<*>>()

    init {
        configUrl = config.getStringOrNull("remoteConfUrl")
        config.addListener(this)
    }

    private fun startLoader(context: MosesContext, loader: AsyncConfigLoader<*>) {
        loader.init(context)
        if (!configUrl.isNullOrBlank()) {
            loader.load()
        } else {
            // 配置URL为空，暂不加载。
        }
    }

    override fun attach(context: MosesContext) {
        super.attach(context)
        mosesContext = context
        synchronized(this) {
            for (loader in loaders) {
                startLoader(context, loader)
            }
        }
    }

    override fun start() {
        super.start()
        // destroy所有loader。
        for (loader in loaders) {
            loader.destroy()
        }
        loaders.clear()
    }

    override val isEnabled: Boolean
        get() = true

    /**
     * LinkedList.add always returns true, so the same loader can be added twice; after attach, the
     * second start calls init again, which throws.
     */
    fun addLoader(loader: AsyncConfigLoader<*>) {
        if (loaders.add(loader)) {
            loader.configManager = this
            if (mosesContext != null) {
                startLoader(mosesContext!!, loader)
            }
        }
    }

    private fun reloadLoaders() {
        if (configUrl.isNullOrBlank()) {
            // 配置URL为空，暂不加载。
        } else {
            for (loader in loaders) {
                loader.load()
            }
        }
    }

    override fun onChanged(config: Preferences) {
        val url = config.getStringOrNull("remoteConfUrl")
        // A reload is triggered by any change, but reloadLoaders does nothing when the new URL is
        // null or blank, and loaders that are already loading ignore load.
        if (configUrl != url) {
            configUrl = url
            reloadLoaders()
        }
    }
}
