/*
 * Runs a config load on a looper thread and retries it with back-off. init creates a handler on
 * the MosesContext looper, and load queues a message whose handling calls the subclass's loadData.
 * The subclass reports back through postResult and postLoaded, which queue messages onto the same
 * handler. A result notifies success and ends the load; a completion either queues another forced
 * load after the retry delay or notifies failure. destroy drops every queued message and makes
 * later init or load calls throw.
 */
package com.valvotro.moses2.support.config.remote

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.support.annotation.CallSuper
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.support.util.Callback
import com.valvotro.moses2.support.util.RetryBackoff

abstract class AsyncConfigLoader<T>(private val retryPolicy: RetryBackoff? = null) : Callback<T> {
    companion object {
        private val sharedHttpClient = okhttp3.OkHttpClient.Builder().build()

        val httpClient: okhttp3.OkHttpClient
            get() = sharedHttpClient

        private const val MSG_FETCH = 1
        private const val MSG_LOAD = 2
        private const val MSG_RESULT = 3
        private const val MSG_LOADED = 4
        private const val MSG_CLEAR = 5
    }

    override val listener: Callback.Listener<T>? = null

    protected var mosesContext: MosesContext? = null
        private set
    var configManager: RemoteConfigManager? = null
    /**
     * 是否已经加载
     */
    private var loaded = false

    /**
     * Null before init and after destroy; while it is null, load, postResult and postLoaded send
     * nothing.
     */
    private var handler: LoaderHandler? = null
    private var destroyed = false

    open fun init(mosesContext: MosesContext) {
        synchronized(this) {
            if (destroyed) {
                throw IllegalStateException("Method init() called after loader is destroyed")
            }
            this.mosesContext = mosesContext
            // mosesContext is assigned before this check, so a second call still replaces it
            // before throwing.
            if (handler != null) {
                throw IllegalStateException("Loader method is called twice")
            }
            handler = LoaderHandler(mosesContext.looper)
        }
    }

    open fun load() {
        synchronized(this) {
            if (destroyed) {
                throw IllegalStateException("Method load() called after loader is destroyed")
            }
            // While a load is in flight, loaded stays true, so repeated calls queue nothing until
            // finishLoad clears it. The first load is not forced, so loadData may use the cache;
            // silent is true only when a retry policy exists and has retries left.
            if (!isLoaded()) {
                handler?.sendLoadDelayed(0, false, retryPolicy?.hasRemainingRetries ?: false)
                setLoaded(true)
            }
        }
    }

    open fun destroy() {
        synchronized(this) {
            if (handler != null) {
                // Removing every callback and message drops queued loads, results and completions,
                // so none of them reach the subclass after destroy.
                handler!!.removeCallbacksAndMessages(null)
                handler = null
            }
            setLoaded(false)
            destroyed = true
        }
    }

    @CallSuper
    protected open fun notifySuccess(value: T) {
        listener?.onResult(value)
    }

    @CallSuper
    protected open fun notifyFailed() {
        listener?.onComplete()
    }

    protected open fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    open fun isLoaded(): Boolean {
        return loaded
    }

    abstract fun fetch()

    abstract fun clearData()

    protected abstract fun loadData(force: Boolean, silent: Boolean)

    private fun handleFetch() {
        fetch()
    }

    private fun handleClear() {
        clearData()
    }

    private fun dispatchLoad(force: Boolean, silent: Boolean) {
        loadData(force, silent)
    }

    private fun onResult(value: T) {
        notifySuccess(value)
        finishLoad()
    }

    /**
     * Runs on the handler thread with the flag posted by postLoaded. With a positive delay and a
     * live handler, another forced load is queued and loaded stays true; every other branch
     * notifies failure and calls finishLoad.
     */
    private fun handleResult(failed: Boolean) {
        if (!failed) {
            retryPolicy?.recordFailure()
            val delay: Long = retryPolicy?.nextDelay() ?: 0
            if (delay > 0) {
                synchronized(this) {
                    if (handler != null) {
                        // Retries pass force = true, so loadData skips reading the cache again.
                        // nextDelay() is an elapsedRealtime deadline, so only the time left is waited.
                        handler?.sendLoadDelayed(delay - SystemClock.elapsedRealtime(), true, retryPolicy?.hasRemainingRetries ?: false)
                    } else {
                        // 重试期间，Loader被销毁，通知失败结果。
                        notifyFailed()
                        finishLoad()
                    }
                }
            } else {
                // 不再重试，或重试次数用完了，通知失败结果。
                notifyFailed()
                finishLoad()
            }
        } else {
            notifyFailed()
            finishLoad()
        }
    }

    /**
     * Resetting the retry policy lets the next load start its retries afresh; loaded is cleared
     * under the lock because load reads it under the same lock.
     */
    private fun finishLoad() {
        retryPolicy?.reset()
        synchronized(this) {
            setLoaded(false)
        }
    }

    /**
     * Hands the value to the handler's looper, so notifySuccess runs there; after destroy nothing
     * is sent.
     */
    protected fun postResult(value: T) {
        synchronized(this) {
            handler?.sendResult(value)
        }
    }

    protected fun postLoaded(failed: Boolean) {
        synchronized(this) {
            handler?.sendLoaded(failed)
        }
    }

    private inner class LoaderHandler constructor(looper: Looper) : Handler(looper) {

        /**
         * Flags travel as message ints: force true with silent false gives arg1 1 and arg2 0, and
         * handleMessage turns them back with == 1.
         */
        fun sendLoadDelayed(delay: Long, force: Boolean, silent: Boolean) {
            sendMessageDelayed(obtainMessage(MSG_LOAD, if (force) 1 else 0, if (silent) 1 else 0), delay)
        }

        fun sendResult(value: T) {
            obtainMessage(MSG_RESULT, value).sendToTarget()
        }

        fun sendLoaded(loaded: Boolean) {
            obtainMessage(MSG_LOADED, if (loaded) 1 else 0, 0).sendToTarget()
        }

        @SuppressWarnings("unchecked")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_FETCH -> {
                    handleFetch()
                }
                MSG_LOAD -> {
                    dispatchLoad(msg.arg1 == 1, msg.arg2 == 1)
                }
                MSG_RESULT -> {
                    onResult(msg.obj as T)
                }
                MSG_LOADED -> {
                    handleResult(msg.arg1 == 1)
                }
                MSG_CLEAR -> {
                    handleClear()
                }
            }
        }
    }
}
