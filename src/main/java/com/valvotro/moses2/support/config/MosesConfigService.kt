/*
 * Android service that exposes the shared config to other processes through a binder stub.
 * Incoming binder calls to register, unregister or update are turned into messages on a handler
 * bound to the MosesContext looper, so the remote listener list and the config source are touched
 * only on that thread. When the local config changes, onChanged posts the provider, and the
 * handler turns it into one ParcelableMosesConfig and pushes it to every registered remote
 * listener. onCreate must resolve the context first: until a handler can be made, binder calls are
 * dropped.
 */
package com.valvotro.moses2.support.config

import android.app.Service
import android.content.Intent
import android.os.DeadObjectException
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.Preferences
import com.valvotro.moses2.support.Moses

class MosesConfigService : Service(), Preferences.PreferenceListener {

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private var mosesContext: MosesContext? = null
    /**
     * Stays null when the context's preferences are not a MosesConfigMaster, which turns updates
     * and pushes into no-ops.
     */
    private var configSource: MosesConfigMaster? = null

    private val server = RemoteDispatcher()

    private inner class RemoteDispatcher : MosesConfigServer.MosesConfigServerStub(), Handler.Callback {
        private var handler: Handler? = null

        private val MSG_REGISTER = 1
        private val MSG_UNREGISTER = 2
        private val MSG_CONFIG = 3
        private val MSG_FULL_CONFIG = 4

        // Creates the handler lazily on first use and caches it. It returns null, and the caller
        // drops its request, only while no handler exists yet and mosesContext is null.
        private fun obtainHandler(): Handler? {
            if (handler != null) {
                return handler
            }
            return mosesContext?.let {
                handler = Handler(it.looper, this)
                handler
            }
        }

        override fun registerListener(listener: MosesConfigRemoteListener?) {
            val uiHandler = obtainHandler()
            if (uiHandler != null && listener != null) {
                // Passing the listener through the handler keeps list changes off the binder
                // thread.
                uiHandler.obtainMessage(MSG_REGISTER, listener).sendToTarget()
            }
        }

        // Runs on the handler thread. After adding, it posts the full current config, so the new
        // listener gets a snapshot at once; this also re-sends that snapshot to every other
        // listener.
        private fun addListener(listener: MosesConfigRemoteListener) {
            listeners.add(listener)
            (configSource as? ParcelableConfigProvider)?.let(this::postConfigChange)
        }

        override fun unregisterListener(listener: MosesConfigRemoteListener?) {
            val uiHandler = obtainHandler()
            if (uiHandler != null && listener != null) {
                uiHandler.obtainMessage(MSG_UNREGISTER, listener).sendToTarget()
            }
        }

        private fun removeListener(listener: MosesConfigRemoteListener) {
            // Compares the underlying binders rather than the proxy objects, and removes every
            // matching entry, so a listener registered twice is dropped completely.
            listeners.removeAll { it.asBinder() == listener.asBinder() }
        }

        override fun updateConfig(config: ParcelableMosesConfig?) {
            val uiHandler = obtainHandler()
            if (uiHandler != null && config != null) {
                uiHandler.obtainMessage(MSG_CONFIG, config).sendToTarget()
            }
        }

        fun postConfigChange(mosesConfig: ParcelableConfigProvider) {
            val uiHandler = obtainHandler()
            if (uiHandler != null) {
                uiHandler.obtainMessage(MSG_FULL_CONFIG, mosesConfig).sendToTarget()
            }
        }

        // Only reached from handleMessage paths, which run on the handler's looper thread.
        private val listeners = ArrayList<MosesConfigRemoteListener>()

        private fun applyConfig(config: ParcelableMosesConfig) {
            // Writes the incoming remote config into the master; this is a no-op once configSource
            // is null.
            configSource?.applyConfig(config)
        }

        private fun notifyListeners(mosesConfig: ParcelableConfigProvider) {
            // One parcelable is built and shared by all listeners in this pass.
            val config = mosesConfig.toParcelable()
            // Iterates over a copy because deliverConfig can remove a dead listener from the list
            // in the middle of the loop.
            listeners.toList().forEach { listener ->
                deliverConfig(listener, config)
            }
        }

        private fun deliverConfig(listener: MosesConfigRemoteListener, config: ParcelableMosesConfig) {
            try {
                listener.onConfigChanged(config)
            } catch (e: DeadObjectException) {
                // The listener's process is gone, so it is dropped from the list.
                listeners.remove(listener)
            } catch (e: RemoteException) {
                // A listener whose call failed otherwise stays in the list until it is unregistered.
                Logger.info(TAG) { "Remote error while notifying config change, wait for disconnect or reconnect..." }
            }
        }

        // Returns true for every message, including null and unknown codes, so no message is
        // passed on to further handling.
        override fun handleMessage(msg: Message?): Boolean {
            if (msg == null) {
                return true
            }
            when (msg.what) {
                MSG_REGISTER -> addListener(msg.obj as MosesConfigRemoteListener)
                MSG_UNREGISTER -> removeListener(msg.obj as MosesConfigRemoteListener)
                MSG_CONFIG -> applyConfig(msg.obj as ParcelableMosesConfig)
                MSG_FULL_CONFIG -> notifyListeners(msg.obj as ParcelableConfigProvider)
            }
            return true
        }
    }

    /**
     * Called by the config master on a change; the push itself happens later on the handler
     * thread.
     */
    override fun onChanged(config: Preferences) {
        (configSource as? ParcelableConfigProvider)?.let(server::postConfigChange)
    }

    override fun onCreate() {
        mosesContext = Moses.mosesContext
        configSource = mosesContext?.preferences as? MosesConfigMaster
        // The service subscribes to the master and posts an initial snapshot only when a context
        // exists.
        if (mosesContext != null) {
            configSource?.addListener(this)
            (configSource as? ParcelableConfigProvider)?.let(server::postConfigChange)
        }
        Logger.info(TAG) { "Service is created" }
    }

    override fun onBind(intent: Intent?): IBinder {
        Logger.info(TAG) { "Service is bond" }
        // Every client binds to the same stub instance, so all remote listeners share one list.
        return server.asBinder()
    }

    override fun onDestroy() {
        // Unsubscribing before clearing the fields stops the master from calling back into a
        // destroyed service.
        configSource?.removeListener(this)
        mosesContext = null
        configSource = null
        Logger.info(TAG) { "Service is destroyed" }
    }

    companion object {
        private const val TAG = "MosesConfigService"
    }
}
