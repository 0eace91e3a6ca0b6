/*
 * Delivers preference changes to subclasses through the handler: each change posts
 * MSG_CONFIG_CHANGED with sendMessageInternal, and handleMessage then calls onConfigChanged with
 * the context's current preferences rather than the instance passed to onChanged.
 */
package com.valvotro.moses2.support.strategy

import android.os.Message
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.Preferences

abstract class ConfigAwareStrategy : HandlerStrategy(), Preferences.PreferenceListener {

    companion object {
        private const val MSG_CONFIG_CHANGED = 9999
    }

    override fun attach(mosesContext: MosesContext) {
        super.attach(mosesContext)
        // Posting once before registering the listener gives subclasses the initial configuration
        // even if no preference ever changes.
        onChanged(mosesContext.preferences)
        mosesContext.preferences.addListener(this)
    }

    override fun start() {
        super.start()
        context?.preferences?.removeListener(this)
    }

    open fun onConfigChanged(config: Preferences) {

    }

    override fun onChanged(config: Preferences) {
        sendMessageInternal(MSG_CONFIG_CHANGED)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == MSG_CONFIG_CHANGED) {
            context?.preferences?.let { onConfigChanged(it) }
        }
    }
}
