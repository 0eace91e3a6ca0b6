/*
 * Adds a cache check, backed by preferences, in front of each load. A non-forced load reads a
 * stored cache time, judges freshness from the ExpireTime policy, and reads the value through the
 * subclass. It then reports a miss, a fresh hit or a stale hit before passing the cache state to
 * onLoaded. Forced loads skip the check and reuse the state from the last check; success or
 * failure clears it.
 */
package com.valvotro.moses2.support.config.remote

import android.support.annotation.CallSuper
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.support.util.ExpireTime
import com.valvotro.moses2.support.util.PrefsProvider
import com.valvotro.moses2.support.util.RetryBackoff

abstract class CachedConfigLoader<T>(retryPolicy: RetryBackoff? = null, private val cachePolicy: ExpireTime = ExpireTime.EXPIRE_TIME_DEFAULT) : AsyncConfigLoader<T>(retryPolicy) {

    private var cache: T? = null
    private var cacheFresh = true

    /**
     * Runs on the handler thread through AsyncConfigLoader; without a context, nothing is called,
     * not even onLoaded.
     */
    final override fun loadData(force: Boolean, silent: Boolean) {
        if (mosesContext != null) {
            val context: MosesContext = mosesContext!!
            if (!force) {
                var cacheTime = readCacheTime(context)
                // A missing key reads as -1, so a time that was never saved counts as a miss; in
                // that case the cache field and flag keep their previous values.
                if (cacheTime <= 0) {
                    onCacheMiss()
                } else {
                    val fresh = isCacheFresh(context, cacheTime, cachePolicy)
                    val cache = readCache(context)
                    if (cache == null) {
                        // A stored time with no readable value is written back as -1, so later
                        // loads go straight to the miss branch.
                        saveCacheTime(context, -1)
                        onCacheMiss()
                    } else if (fresh) {
                        onCacheFresh(cache)
                    } else {
                        /**
                         * 提请外部处理数据过期的事件，例如使用缓存马上发起网络请求。
                         */
                        onCacheStale(cache)
                    }
                    this.cache = cache
                    cacheFresh = cache != null && fresh
                }
            }
            onLoaded(force, silent, this.cache, cacheFresh)
        }
    }

    private fun saveCacheTime(context: MosesContext, time: Long) {
        val preferences = PrefsProvider.getPreferences(context)
        preferences.edit().putLong("cache_time_" + cacheKey(), time).apply()
    }

    private fun readCacheTime(context: MosesContext): Long {
        val preferences = PrefsProvider.getPreferences(context)
        return preferences.getLong("cache_time_" + cacheKey(), -1)
    }

    private fun isCacheFresh(context: MosesContext, cacheTime: Long, policy: ExpireTime): Boolean {
        if (cacheTime <= 0) {
            return false
        }
        val now = context.deviceInfo.timestamp
        // For example, cacheTime 1000, now 4000 and expireTime 5000 give 3000 < 5000, so the cache
        // is fresh. Units are those of deviceInfo.timestamp.
        return now - cacheTime < policy.expireTime
    }

    @CallSuper
    override fun notifySuccess(value: T) {
        super.notifySuccess(value)
        val context = mosesContext
        if (context != null) {
            // The value is compared with equals against the value read from cache. Only a new,
            // valid value refreshes the stored time, and only the time is written here.
            val cache = value != this.cache
            if (cache && isValid(context, value)) {
                saveCacheTime(context, context.deviceInfo.timestamp)
            }
        }
        this.cache = null
        cacheFresh = true // reset.
    }

    @CallSuper
    override fun notifyFailed() {
        super.notifyFailed()
        this.cache = null
        cacheFresh = true // reset.
    }


    open fun onLoaded(force: Boolean, silent: Boolean, cache: T?, cacheFresh: Boolean) {

    }

    /**
     * 判断指定数据是否有效。用于判断数据是否需要更新。
     *
     * @param value   数据
     */
    abstract fun isValid(context: MosesContext, value: T): Boolean

    abstract fun readCache(context: MosesContext): T?

    open fun onCacheFresh(cache: T) {

    }

    open fun onCacheStale(cache: T) {

    }

    open fun onCacheMiss() {

    }

    abstract fun cacheKey(): String

    companion object {

    }
}
