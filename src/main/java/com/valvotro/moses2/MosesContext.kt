/*
 * Central access point for the SDK: it holds named uploaders, serializers, strategies and event
 * stores, and exposes the Android context, the event looper, preferences, device info and the
 * event bus. Lifecycle components, modules, listeners and looper tasks are registered here, and
 * readiness is reported through isReady and onReady.
 */
package com.valvotro.moses2

import android.content.Context
import android.os.Looper
import com.valvotro.moses2.upload.EventSerializer2
import com.valvotro.moses2.upload.EventUploader
import com.valvotro.moses2.event.EventInterceptor
import com.valvotro.moses2.event.EventRegistry
import com.valvotro.moses2.event.EventSource
import com.valvotro.moses2.store.EventStore
import com.valvotro.moses2.strategy.EventStrategy
import com.valvotro.moses2.support.event.SnRegistry

/**
 * [MosesContext]中管理SDK的各项组件
 */
interface MosesContext {

    fun putUploader(name: String, uploader: EventUploader)

    /**
     * Nullable result: null when nothing is registered under name, as with getSerializer and
     * getEventHandler.
     */
    fun getUploader(name: String): EventUploader?

    fun putSerializer(name: String, serializer: EventSerializer2)

    fun getSerializer(name: String): EventSerializer2?

    /**
     * Android应用Context
     */
    val context: Context

    /**
     * When present, its getters return null for any category that a subclass does not override.
     */
    val categoryRouter: CategoryRouter?

    /**
     * 事件处理相关的Looper
     */
    val looper: Looper

    /**
     * SDK使用的默认Strategy
     */
    fun setDefaultStrategy(strategy: EventStrategy?)

    /**
     * 按名称注册Strategy
     */
    fun putStrategy(name: String, strategy: EventStrategy)

    /**
     * Stores are registered under a handler name; HandlerListener.onHandler receives the same name
     * and EventStore pair.
     */
    fun putEventHandler(name: String, eventStore: EventStore)

    fun getEventHandler(name: String): EventStore?

    /**
     * @return 已添加的事件监听
     */
    val eventListeners: Iterable<EventInterceptor>

    /**
     * @return SDK内置的轻量KV存储
     */
    val preferences: Preferences

    /**
     * 系统的各种状态信息
     */
    val deviceInfo: DeviceInfo

    /**
     * 系统全局事件的总线
     */
    val eventBus: EventRegistry

    /**
     * Sn of event classes registered at run time
     */
    fun getSnRegistry(): SnRegistry

    /**
     * Takes an EventSource, such as a subclass of AppEventModule.
     */
    fun registerModule(module: EventSource)


    fun addEventListener(listener: EventInterceptor)


    /**
     * 注册生命周期相关的组件
     */
    fun register(lifecycle: Lifecycle)

    /**
     * 注销生命周期相关的组件
     */
    fun unregister(lifecycle: Lifecycle)

    /**
     * [EventUploader]相关的通知
     */
    interface UploadListener {
        // Receives the same name and uploader pair that putUploader takes.
        fun onUpload(name: String, uploader: EventUploader)
    }

    fun addUploadListener(listener: UploadListener)

    fun removeUploadListener(listener: UploadListener)

    /**
     * [EventStore]相关的通知
     */
    interface HandlerListener {
        fun onHandler(name: String, handler: EventStore)
    }

    fun addHandlerListener(listener: HandlerListener)

    fun removeHandlerListener(listener: HandlerListener)

    /**
     * 任务，通过[addTask]提交，在[getLooper]上运行
     *
     * @see removeTask
     */
    fun interface Task {
        fun execute()
    }

    /**
     * 提交[task]
     */
    fun addTask(task: Task)

    /**
     * 撤销[addTask]之前提交的任务。
     */
    fun removeTask(task: Task)

    /**
     * 初始化完了之后，会触发传入的callback
     */
    fun onReady(callback: () -> Unit)

    /**
     * @return SDK是否已经初始化完成
     */
    val isReady: Boolean

    /**
     * 切断内部的管道
     */
    fun release()


}
