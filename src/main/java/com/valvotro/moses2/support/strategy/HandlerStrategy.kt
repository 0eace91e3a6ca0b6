/*
 * Base for strategies that process work on the MosesContext looper through a private Handler.
 * attach stores the context and creates the handler, while start discards queued messages and
 * drops it. sendMessageInternal posts to the handler under a shared lock, and StrategyHandler
 * passes each message to the overridable handleMessage.
 */
package com.valvotro.moses2.support.strategy

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.valvotro.moses2.Logger
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.strategy.EventStrategy

/**
 * 策略实现继承的基类，包含一个Handler实例
 */
abstract class HandlerStrategy : EventStrategy {

    /**
     * 策略所属的事件目标标识
     */
    lateinit var category: String

    /**
     * Throws if called before onRegistered has set category.
     */
    fun category(): String = category

    override fun onRegistered(category: String) {
        this.category = category
    }

    private var mosesContext: MosesContext? = null
    private var handler: StrategyHandler? = null
    /**
     * Monitor for reads and writes of handler; the context field is not guarded by it.
     */
    private val lock = ByteArray(0)

    protected fun currentContext() = mosesContext

    protected val context: MosesContext?
        get() = mosesContext

    override fun attach(mosesContext: MosesContext) {
        this.mosesContext = mosesContext
        synchronized(lock) {
            handler = StrategyHandler(mosesContext.looper)
        }
    }

    /**
     * Messages can be sent only between attach and start. After this the handler is null and sends
     * are skipped.
     */
    override fun start() {
        synchronized(lock) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    /**
     * The callback runs while holding the lock, so attach or start cannot swap the handler during
     * it, and the callback must accept null.
     */
    protected fun withHandler(call: ((handler: Handler?) -> Unit)) {
        synchronized(lock) {
            call.invoke(handler)
        }
    }

    /**
     * Picks the obtainMessage overload from the arguments given. With neither arg set, only what
     * and obj are used. If one is set, the other becomes 0, e.g. arg1 = 5 alone sends arg1 5 and
     * arg2 0.
     */
    protected fun sendMessageInternal(what: Int, arg1: Int? = null, arg2: Int? = null, obj: Any? = null) {
        withHandler { handler ->
            if (arg1 == null && arg2 == null) {
                if (obj != null) {
                    handler?.obtainMessage(what, obj)?.sendToTarget()
                } else {
                    handler?.obtainMessage(what)?.sendToTarget()
                }
            } else {
                if (obj != null) {
                    handler?.obtainMessage(what, arg1 ?: 0, arg2 ?: 0, obj)?.sendToTarget()
                } else {
                    handler?.obtainMessage(what, arg1 ?: 0, arg2 ?: 0)?.sendToTarget()
                }
            }
        }
    }

    protected open fun handleMessage(msg: Message) {
    }

    private inner class StrategyHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Exceptions from subclasses are logged and swallowed so they do not reach the looper;
            // other Throwables still propagate.
            try {
                this@HandlerStrategy.handleMessage(msg)
            } catch(e: Exception) {
                Logger.error({ "Strategy handles message error: ${e.message}" }, e)
            }
        }
    }
}
