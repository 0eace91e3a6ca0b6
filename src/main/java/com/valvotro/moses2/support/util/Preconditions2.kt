/*
 * Provides soft checks. Each one fails through assert only when runtime assertions are enabled,
 * and otherwise just logs the message: check and checkWithTag log at verbose level, checkLazy at
 * error level.
 */
package com.valvotro.moses2.support.util

import com.valvotro.moses2.Logger
import com.valvotro.moses2.support.Moses

object Preconditions2 {

    fun check(condition: Boolean, message: Any) {
        assert(condition) { message }

        if (!condition) {
            Logger.verbose { message.toString() }
        }
    }

    fun checkWithTag(condition: Boolean, tag: String, message: Any) {
        assert(condition) { message }

        if (!condition) {
            Logger.verbose(tag) { message.toString() }
        }
    }

    fun checkLazy(condition: Boolean, message: () -> Any) {
        assert(condition) { message() }

        if (!condition) {
            Logger.error {
                message().toString()
            }
        }
    }

    /**
     * Compares the Moses looper's thread with the current thread. The message lambda runs only on
     * failure.
     */
    fun checkMainThread(target: String) {
        checkLazy(Moses.mosesContext.looper.thread == Thread.currentThread()) {
            "$target should run in moses main thread"
        }
    }
}
