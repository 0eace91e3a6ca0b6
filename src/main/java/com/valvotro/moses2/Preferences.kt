/*
 * Read-only typed access to the SDK's key-value store: the getters either take a caller default or
 * return null, and listeners are told of changes.
 */
package com.valvotro.moses2

/**
 * 轻量级　Key-Value　存储，用于SDK的内部存储。
 */
interface Preferences {

    /**
     * 与[Preferences]变化相关的回调
     */
    interface PreferenceListener {
        /**
         * Receives the whole store, not the changed key, so a listener re-reads what it needs.
         */
        fun onChanged(preferences: Preferences)
    }

    fun getValue(key: String): Any?

    fun getString(key: String, defaultValue: String): String

    fun getStringOrNull(key: String): String?

    fun getLong(key: String, defaultValue: Long): Long

    fun getLongOrNull(key: String): Long?

    fun getIntOrNull(key: String): Int?

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getBooleanOrNull(key: String): Boolean?


    /**
     * 添加指定listener
     *
     * [Preferences]发生了变化，就会回调[listener]
     */
    fun addListener(listener: PreferenceListener)

    /**
     * 移除指定listener
     */
    fun removeListener(listener: PreferenceListener)

}
