/*
 * Serves as the central runtime context that wires the event pipeline together. The constructor
 * builds the device info, a Handler on the supplied looper, and an EventCollector that uses the
 * strategy manager, then keeps the collector's enabled flag in step with the "enabled" preference.
 * Components registered here are reference-counted, so each is attached only once however many
 * times it is registered. Per-category stores, uploaders and serializers live in maps guarded by
 * the instance lock. Listeners are told when stores and uploaders are added.
 */
package com.valvotro.moses2.support

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valvotro.moses2.CategoryRouter
import com.valvotro.moses2.DeviceInfo
import com.valvotro.moses2.Lifecycle
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.Preferences
import com.valvotro.moses2.upload.EventSerializer2
import com.valvotro.moses2.upload.EventUploader
import com.valvotro.moses2.event.EventCollector
import com.valvotro.moses2.event.EventInterceptor
import com.valvotro.moses2.event.EventRegistry
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.store.EventStore
import com.valvotro.moses2.strategy.EventStrategy
import com.valvotro.moses2.strategy.StrategyManager
import com.valvotro.moses2.support.event.SnRegistry
import com.valvotro.moses2.support.util.BroadcastEventBridge
import com.valvotro.moses2.support.util.Preconditions2
import java.util.concurrent.CopyOnWriteArrayList

class MosesContextImpl : Preferences.PreferenceListener, MosesContext {

    override val looper: Looper
    private val debug: Boolean
    private val appContext: Context

    /**
     * Preferences
     */
    private val config: Preferences

    /**
     * 分流路由
     */
    private val componentProvider: CategoryRouter?

    /**
     * 设备信息
     */
    override val deviceInfo: DeviceInfo

    /**
     * 事件总线
     */
    private val eventDispatcher: EventRegistry

    /**
     * 事件管理器
     */
    private val eventManager: EventCollector

    /**
     * 事件拦截器
     */
    private val interceptors: CopyOnWriteArrayList<EventInterceptor> = CopyOnWriteArrayList()

    /**
     * 处理 event 的策略
     */
    private val strategyRegistry = StrategyManager()

    /**
     * 各组件来自 attach 的引用计数
     */
    private val attachCounts = mutableMapOf<Lifecycle, Int>()

    /**
     * 本地存储
     */
    private val storages = hashMapOf<String, EventStore>()

    /**
     * 报文发送器
     */
    private val reporters = hashMapOf<String, EventUploader>()

    /**
     * 报文序列化协议
     */
    private val parsers = hashMapOf<String, EventSerializer2>()

    /**
     * 组件任务适配器
     */
    private val componentListeners = CopyOnWriteArrayList<MosesContext.Task>()

    /**
     * 本地缓存监听适配器
     */
    private val storageListeners = CopyOnWriteArrayList<MosesContext.HandlerListener>()

    /**
     * 上报监听适配器
     */
    private val reporterListeners = CopyOnWriteArrayList<MosesContext.UploadListener>()

    /**
     * 运行在 looper 上的 Handler
     */
    private val handler: Handler

    constructor(
        context: Context,
        looper: Looper,
        config: Preferences,
        componentProvider: CategoryRouter?,
        debug: Boolean
    ) {
        this.config = config
        this.componentProvider = componentProvider
        this.debug = debug
        this.appContext = context.applicationContext
        this.looper = looper
        // Order matters here. config and debug are assigned first because isReady and preferences
        // read them below, and DeviceInfoImpl receives this before the collector is built.
        eventDispatcher = EventSourceRegistry()
        deviceInfo = DeviceInfoImpl(this)
        handler = Handler(looper)
        eventManager = EventCollector(this, BroadcastEventBridge(this), strategyRegistry)
        // 设置参数
        eventManager.mainProcess = isReady
        // 开启事件消费
        eventManager.startHandler()
        // 设置事件采集生效状态
        eventManager.enabled = preferences.getBoolean("enabled", true)
        // The listener is added last, so onChanged can only run once eventManager exists.
        preferences.addListener(this)
    }

    override val preferences: Preferences
        get() = config

    override val categoryRouter: CategoryRouter?
        get() = componentProvider

    override val isReady: Boolean
        get() = debug

    override val context: Context
        get() = appContext

    override val eventBus: EventRegistry
        get() = eventDispatcher

    override val eventListeners: Iterable<EventInterceptor>
        get() = interceptors

    private val snRegistry = SnRegistry()

    override fun getSnRegistry(): SnRegistry = snRegistry

    /**
     * Only the "enabled" key is checked, and the collector is written only when the value actually
     * differs.
     */
    override fun onChanged(config: Preferences) {
        val enabled = config.getBoolean("enabled", true)
        if (enabled != eventManager.enabled) {
            eventManager.enabled = enabled
        }
    }

    /**
     * Counts registrations per component, so that registering A twice gives counts 1 then 2 and
     * attach runs once. attach is called outside the lock so that it cannot block other
     * registrations.
     */
    override fun register(component: Lifecycle) {
        var first: Boolean
        synchronized(attachCounts) {
            val count = attachCounts[component] ?: 0
            attachCounts[component] = count + 1
            first = count == 0
        }
        if (first) {
            component.attach(this)
        }
    }

    /**
     * Reverses register. An unbalanced call throws only when the "debug" preference is true and is
     * otherwise ignored. A count of 2 drops to 1, while a count of 1 removes the entry, so a later
     * register attaches again.
     */
    override fun unregister(component: Lifecycle) {
        var last: Boolean
        synchronized(attachCounts) {
            val count = attachCounts[component] ?: 0
            if (count <= 0) {
                if (preferences.getBoolean("debug", false)) {
                    throw IllegalStateException("Detach count doesn't match attach count")
                }
                return
            } else if (count == 1) {
                attachCounts.remove(component)
                last = true
            } else {
                attachCounts[component] = count - 1
                last = false
            }
        }
        // The lifecycle call runs after the lock is released, as in register.
        if (last) {
            component.start()
        }
    }

    /**
     * The action runs later on the looper's thread, after messages already queued.
     */
    fun post(action: () -> Unit) {
        handler.post(ActionRunnable(action))
    }

    override fun addEventListener(interceptor: EventInterceptor) {
        interceptors.add(interceptor)
    }

    /**
     * A source rejected by the collector is left alone. An accepted source contributes its lookup
     * to the event bus if it has one, and is then reference-counted like other components.
     */
    override fun registerModule(eventSource: EventSource) {
        if (eventManager.registerSource(eventSource)) {
            eventSource.getLookup()?.let(eventBus::addLookup)
            register(eventSource)
        }
    }

    /**
     * Must be called on the main thread. The strategy is counted only when the manager accepts it
     * for the category.
     */
    override fun putStrategy(category: String, strategy: EventStrategy) {
        Preconditions2.checkMainThread("MosesContext.registerStrategy()")
        if (strategyRegistry.registerStrategy(category, strategy)) {
            register(strategy)
        }
    }

    /**
     * The replaced fallback is released before the new one is counted. Passing null only clears
     * it.
     */
    override fun setDefaultStrategy(strategy: EventStrategy?) {
        val previous = strategyRegistry.setFallbackStrategy(strategy)
        previous?.let(this::unregister)
        strategy?.let(this::register)
    }

    /**
     * The callback never runs inline; it is queued on the looper like post.
     */
    override fun onReady(callback: () -> Unit) {
        handler.post(ActionRunnable(callback))
    }

    /**
     * 执行全部已注册的 Task
     */
    override fun release() {
        // Tasks stay registered after running, so a second release runs them again.
        componentListeners.forEach { it.execute() }
    }

    override fun addTask(listener: MosesContext.Task) {
        componentListeners.add(listener)
    }

    override fun removeTask(listener: MosesContext.Task) {
        componentListeners.remove(listener)
    }

    /**
     * Registering a category twice throws. Listeners are notified while the instance lock is still
     * held.
     */
    @Synchronized
    override fun putEventHandler(category: String, storage: EventStore) {
        if (storages.containsKey(category)) {
            throw IllegalArgumentException("Category $category has been registered " + "with another event storage")
        }
        storages[category] = storage
        register(storage)
        storageListeners.forEach { it.onHandler(category, storage) }
    }

    @Synchronized
    override fun getEventHandler(category: String): EventStore? {
        return storages[category]
    }

    @Synchronized
    override fun addHandlerListener(listener: MosesContext.HandlerListener) {
        storageListeners.add(listener)
    }

    @Synchronized
    override fun removeHandlerListener(listener: MosesContext.HandlerListener) {
        storageListeners.remove(listener)
    }

    /**
     * Follows the same rules as putEventHandler: duplicates throw, the uploader is
     * reference-counted, and upload listeners are notified under the lock.
     */
    @Synchronized
    override fun putUploader(category: String, reporter: EventUploader) {
        if (reporters.containsKey(category)) {
            throw IllegalArgumentException("Category $category has been registered " + "with another event reporter")
        }
        reporters[category] = reporter
        register(reporter)
        reporterListeners.forEach { it.onUpload(category, reporter) }
    }

    @Synchronized
    override fun getUploader(category: String): EventUploader? {
        return reporters[category]
    }

    @Synchronized
    override fun addUploadListener(listener: MosesContext.UploadListener) {
        reporterListeners.add(listener)
    }

    @Synchronized
    override fun removeUploadListener(listener: MosesContext.UploadListener) {
        reporterListeners.remove(listener)
    }

    /**
     * Duplicates throw, but unlike stores and uploaders no listener is notified.
     */
    @Synchronized
    override fun putSerializer(category: String, parser: EventSerializer2) {
        if (parsers.containsKey(category)) {
            throw IllegalArgumentException("Category $category has been registered")
        }
        this.parsers[category] = parser
        register(parser)
    }

    @Synchronized
    override fun getSerializer(category: String): EventSerializer2? {
        return parsers[category]
    }
}
