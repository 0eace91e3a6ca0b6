/*
 * Starts the SDK once per process and exposes the shared context and event reporting. start checks
 * the current process against the master and sub-process names, then, under a lock, sets up
 * logging, a dedicated handler thread, process-specific preferences and the context. In the master
 * process it also writes the start parameters into preferences. The rest of the setup runs as the
 * first message on that thread: it attaches preferences, adds the remote config loaders in the
 * master, starts network monitoring and only then marks the SDK initialized. setUserId and flush
 * act only after that point, while reportEvent registers a private event source with the context
 * on first use.
 */
package com.valvotro.moses2.support

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.valvotro.moses2.Lifecycle
import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.Preferences
import com.valvotro.moses2.upload.EventUploader
import com.valvotro.moses2.event.Event
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.event.EventTypeLookup
import com.valvotro.moses2.support.config.ConfigWriter
import com.valvotro.moses2.support.config.MosesConfigClient
import com.valvotro.moses2.support.config.MosesConfigMaster
import com.valvotro.moses2.support.config.remote.RemoteConfigManager
import com.valvotro.moses2.support.config.remote.blacklist.BlackListRepository
import com.valvotro.moses2.support.config.remote.standardtime.StandardTimeSyncer
import com.valvotro.moses2.support.config.remote.strategyparams.StrategyParamsConfig
import com.valvotro.moses2.support.strategy.DefaultFallbackStrategy
import com.valvotro.moses2.support.util.DeviceIdProvider
import com.valvotro.moses2.support.util.NetworkMonitor
import com.valvotro.moses2.support.util.RetryBackoff
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The entry point for the Moses system.
 */
object Moses {

    /**
     * 初始化能力封装.
     */
    class ProcessLooperHolder(context: Context) {

        /**
         * Resolved once, when the holder is constructed.
         */
        val processName: String = resolveProcessName(context)

        val mainThread = createMainThread()

        companion object {

            // Matches Process.myPid() against ActivityManager's running processes and returns an
            // empty name if the service, the list or a matching entry is missing.
            fun resolveProcessName(context: Context): String {
                val pid = Process.myPid()
                val am = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                val appList = am?.runningAppProcesses

                appList?.forEach { item ->
                    if (item.pid == pid) {
                        return item.processName
                    }
                }
                return ""
            }

            private fun createMainThread(): HandlerThread {
                // Started here so that its looper is ready when start reads it.
                val mainThread = HandlerThread("Moses-Main", 1)
                mainThread.start()
                return mainThread
            }
        }
    }

    /**
     * The Moses context
     */
    @JvmStatic
    @Volatile
    lateinit var mosesContext: MosesContext

    /**
     * Both flags stop a second start; starting covers the gap until applyConfig runs on the Moses
     * thread.
     */
    @Volatile private var initialized = false
    @Volatile private var starting = false
    /**
     * Assigned on every start call, even one that returns early.
     */
    @Volatile private lateinit var masterProcessName: String
    @Volatile private lateinit var launcher: ProcessLooperHolder

    /**
     * Reads launcher, so it is only valid after start has built the holder under the lock.
     */
    private fun matchesMasterProcess() = masterProcessName == launcher.processName

    /**
     * Start the Moses SDK.
     *
     * @param context The Android's context
     * @param startParams The start params
     * @param masterProcess 配置文件被主进程读取和处理,如果没有配置,默认为应用包名.
     * @param subProcesses 可以配置多个子进程.
     * @param callback 回调.
     */
    @JvmStatic
    @JvmOverloads
    fun start(context: Context, startParams: MosesConfig, masterProcess: String? = null, subProcesses: Array<String>? = null, callback: StartCallback? = null) {
        // Example: with no masterProcess, the process "com.app:push" is compared against
        // "com.app".
        masterProcessName = masterProcess ?: context.packageName
        val processName = ProcessLooperHolder.resolveProcessName(context)
        // A process that is neither the master nor listed returns here; when subProcesses is null,
        // every process passes.
        if (masterProcessName != processName && subProcesses != null && !subProcesses.contains(processName)) {
            return
        }
        // Unlocked fast path, checked again under the lock because two threads can both get past
        // it.
        if (initialized || starting) {
            return
        }
        synchronized(this) {
            if (initialized || starting) {
                return
            }

            // Set inside the lock so later callers return, even though initialized stays false
            // until the handler message runs.
            starting = true

            Logger.setEnabled(startParams.logEnabled)
            Logger.setLevel(startParams.logLevel)
            startParams.loggers?.forEach {
                Logger.addLogger(it)
            }
            val applicationContext = context.applicationContext
            launcher = ProcessLooperHolder(applicationContext)

            Logger.debug {
                ">>>>>>>>>>> Initializing Moses in process: ${launcher.processName}, master: ${matchesMasterProcess()}"
            }

            if (matchesMasterProcess()) {
                Logger.debug { "StartParams: $startParams"}
            }

            val prefs: Preferences

            if (matchesMasterProcess()) {
                prefs = MosesConfigMaster()
            } else {
                prefs = MosesConfigClient()
            }

            val mosesMainLooper = launcher.mainThread.looper
            val eventRouter = startParams.componentProvider
            mosesContext = MosesContextImpl(context, mosesMainLooper, prefs, eventRouter, matchesMasterProcess())
            // Set before the callback, so onContextReady already sees a default strategy.
            mosesContext.setDefaultStrategy(DefaultFallbackStrategy())

            if (null != callback) {
                // Runs on the caller's thread, before the master writes its start parameters.
                callback.onContextReady(mosesContext, matchesMasterProcess())
            }

            if (matchesMasterProcess() && prefs is MosesConfigMaster) {
                prefs.configure {
                    it.putBoolean("enabled", startParams.enabled)
                    it.putBoolean("debug", startParams.debug)
                    it.putString("reportUrl", startParams.reportUrl)
                    it.putString("productName", startParams.productName)
                    it.putInt("logLevel", startParams.logLevel)
                    val remoteConfUrl = startParams.remoteConfUrl
                    if (null != remoteConfUrl) {
                        it.putString("remoteConfUrl", remoteConfUrl)
                    }
                    val channel = startParams.channel
                    if (null != channel) {
                        it.putString("channel", channel)
                    }
                    // The device id is derived from the context built just above.
                    it.putString("deviceId", DeviceIdProvider(mosesContext).deviceUuid())
                }
            }

            // The handler runs on the Moses thread, so applyConfig and onStarted run after start
            // has returned.
            val eventHandler = Handler(mosesMainLooper, Handler.Callback {
                applyConfig(prefs, matchesMasterProcess())
                callback?.onStarted(mosesContext, matchesMasterProcess())
                true
            })
            eventHandler.sendEmptyMessage(0)
        }
    }

    private fun applyConfig(prefs: Preferences, isMaster: Boolean) {
        if (prefs is Lifecycle) {
            prefs.attach(mosesContext)
        }
        // Remote config loaders are registered only in the master process.
        if (isMaster && prefs is MosesConfigMaster) {
            val remoteConfigMgr = RemoteConfigManager(prefs)
            remoteConfigMgr.addLoader(StrategyParamsConfig())
            remoteConfigMgr.addLoader(BlackListRepository())
            remoteConfigMgr.addLoader(StandardTimeSyncer())
            prefs.addSource(remoteConfigMgr)
        }
        NetworkMonitor.instance.init(mosesContext)
        // The flags change last, so setUserId and flush take effect only after network monitoring
        // has been set up.
        starting = false
        initialized = true
    }

    /**
     * 用户登录后调用 Moses.setUserId()
     * 用户退出登录后调用 Moses.setUserId(null)
     */
    @JvmStatic
    fun setUserId(userId: String?) {
        // Calls made before initialization finishes are dropped; a null id is written as an empty
        // string.
        if (initialized) {
            val writer = mosesContext.preferences as? ConfigWriter
            writer?.putString("userId", userId ?: "")
        }
    }

    /**
     * Makes sure eventChannel is registered only once, even under concurrent calls.
     */
    private var reportStarted = AtomicBoolean(false)

    /**
     * An event source with no lookup and no-op lifecycle methods, used only to push reported
     * events through notifyEvent.
     */
    private val eventChannel = object : EventSource() {
        override fun attach(mosesContext: MosesContext) {
        }

        override fun getLookup(): EventTypeLookup? {
            return null
        }

        override fun start() {
        }

        fun send(event: Event) {
            notifyEvent(event)
        }
    }

    /**
     * Requires start to have assigned mosesContext, because the lateinit access throws otherwise.
     */
    @JvmStatic
    @JvmOverloads
    fun reportEvent(event: Event, reporter: EventUploader, retryBackoff: RetryBackoff? = null) {
        // The channel is registered with the context on the first report only.
        if (reportStarted.compareAndSet(false, true)) {
            mosesContext.registerModule(eventChannel)
        }
        // Each event carries its own uploader and optional backoff inside the wrapper.
        eventChannel.send(DefaultFallbackStrategy.IndependentEvent(event, reporter, retryBackoff))
    }

    @JvmStatic
    fun flush() {
        // Does nothing before initialization; after it, the context is released.
        if (initialized) {
            mosesContext.release()
        }
    }

}
