/*
 * Keeps configuration in sync with a bound service. attach creates a Handler on the context looper
 * and binds; onServiceConnected registers the binder listener and pushes localConfig. Remote
 * change callbacks are posted through the handler, so remoteConfig is replaced and listeners are
 * notified on that looper thread. Reads use remoteConfig once one has arrived, otherwise
 * localConfig. Writes always go into localConfig and then push the whole set to the service when
 * it is connected.
 */
package com.valvotro.moses2.support.config

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import com.valvotro.moses2.Lifecycle
import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.Preferences

internal class MosesConfigClient() : ConfigNotifier(), ServiceConnection, Handler.Callback,
        Lifecycle, ConfigWriter {

    companion object {
        private const val TAG = "MosesConfigClient"
    }

    /**
     * Null until onServiceConnected and again after a disconnect, so every remote call here
     * becomes a no-op while unbound.
     */
    private var remoteService: MosesConfigServer? = null
    /**
     * Latest snapshot sent by the service; it is only replaced, never cleared, so reads keep the
     * last remote values across a disconnect.
     */
    private var remoteConfig: Preferences? = null
    /**
     * Holds every local write, so the full set can be replayed each time the service connects.
     */
    private val localConfig = ParcelableMosesConfig()

    private var mosesContext: MosesContext? = null
    private var handler: Handler? = null

    override fun handleMessage(msg: Message?): Boolean {
        val what = msg?.what
        when (what) {
            1 -> {
                // A null config from the service, or any object that is not Preferences, sets this
                // to null, which makes reads fall back to localConfig.
                remoteConfig = msg?.obj as? Preferences
                notifyListeners()
            }
        }
        return true
    }

    //***********************************************************************************************
    //
    // ConfigService Connection
    //
    //***********************************************************************************************

    override fun attach(mosesContext: MosesContext) {
        this.mosesContext = mosesContext
        // Created before binding because the listener posts through this handler as soon as it is
        // registered.
        handler = Handler(mosesContext.looper, this)

        Logger.verbose(TAG) { "Start binding service..." }
        // BIND_AUTO_CREATE starts the service if it is not running. BIND_WAIVE_PRIORITY keeps the
        // binding from raising the service process's priority.
        mosesContext.context.bindService(
                Intent(mosesContext.context, MosesConfigService::class.java), this,
                Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        Logger.verbose(TAG) { "Connected to remote service" }

        // A null binder leaves remoteService null, so the register and commit calls below do
        // nothing.
        remoteService = (service?.let(
                MosesConfigServer.MosesConfigServerStub::asInterface))
        registerListener()

        // Commit local configs
        commitLocalConfig()
    }

    // After the service connected, register listener to it, for retrieving remot configs.
    private fun registerListener() {
        try {
            remoteService?.registerListener(listener);
        } catch (error: RemoteException) {
            Logger.verbose(TAG) {
                "Remote error while registering listener, wait for disconnect or reconnect..."
            }
        }
    }

    // Before unbinding the service, remove listener from it, for releasing service properly.
    private fun unregisterListener() {
        try {
            remoteService?.unregisterListener(listener)
        } catch (error: RemoteException) {
            Logger.verbose(TAG) {
                "Remote error while unregistering listener, wait for disconnect or reconnect..."
            }
        }
    }

    // Push local configs changes, after service connected or any local config change.
    private fun commitLocalConfig() {
        try {
            remoteService?.updateConfig(localConfig)
        } catch (error: RemoteException) {
            Logger.verbose(TAG) {
                "Remote error while commit local configs, wait for disconnect or reconnect..."
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.verbose(TAG) { "Disconnected form remote service" }
        // The binder is already gone, so there is no unregister call here.
        releaseService(false)
    }

    private fun releaseService(unbind: Boolean) {
        if (unbind) unregisterListener()
        remoteService = null
    }

    override fun start() {
        Logger.verbose(TAG) { "Start unbinding service..." }
        mosesContext?.context?.unbindService(this)
        releaseService(true)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }


    //***********************************************************************************************
    //
    // Binder Listener
    //
    //***********************************************************************************************

    private val listener: MosesConfigRemoteListener = object : MosesConfigRemoteListener.MosesConfigRemoteListenerStub() {
        override fun onConfigChanged(config: ParcelableMosesConfig?) {
            // Runs on a binder thread; posting hands the config to handleMessage on the looper
            // thread. Once handler is null, the change is dropped.
            handler?.obtainMessage(1, config)?.sendToTarget()
        }
    }


    //***********************************************************************************************
    //
    // Value read/write interface.
    //
    //***********************************************************************************************

    // Reads from the remote configs once received, otherwise from the local ones.
    private fun <T> readConfig(key: String, m1: Preferences.(key:String) -> T?): T? {
        val config = remoteConfig
        // For example, before any remote snapshot arrives, getBooleanOrNull reads localConfig.
        // After one arrives, a value from putString is not visible through reads until the service
        // sends a snapshot containing it.
        return if (config != null) config.m1(key) else localConfig.m1(key)
    }

    override fun getValue(key: String): Any? = readConfig(key) { getValue(key) }
    override fun getBooleanOrNull(key: String): Boolean? = readConfig(key) { getBooleanOrNull(key) }
    /**
     * The default applies only when the key is absent or not readable as a Boolean, never when it
     * is false.
     */
    override fun getBoolean(key: String, defaultValue: Boolean) = getBooleanOrNull(key) ?: defaultValue
    override fun getIntOrNull(key: String): Int? = readConfig(key) { getIntOrNull(key) }
    override fun getLongOrNull(key: String): Long? = readConfig(key) { getLongOrNull(key) }
    override fun getLong(key: String, defaultValue: Long) = getLongOrNull(key) ?: defaultValue
    override fun getStringOrNull(key: String): String? = readConfig(key) { getStringOrNull(key) }
    override fun getString(key: String, defaultValue: String) = getStringOrNull(key) ?: defaultValue

    override fun putString(key: String, value: String) {
        localConfig.putString(key, value)
        // While disconnected this sends nothing; the value still reaches the service through the
        // commit in onServiceConnected.
        commitLocalConfig()
    }

    override fun putLong(key: String, value: Long) {
        localConfig.putLong(key, value)
        commitLocalConfig()
    }


}
