/*
 * Reads typed values out of one Bundle that subclasses fill, and copies that bundle into a
 * ParcelableMosesConfig for transfer. Each typed getter goes through getValue and accepts either
 * the native type or its String form. Any other stored type gives null, and the defaulted getters
 * fall back only when that result is null.
 */
package com.valvotro.moses2.support.config

import android.os.Bundle

abstract class BundleMosesConfig : ConfigNotifier(), ParcelableConfigProvider {
    /**
     * Subclasses write into this same instance, and every read comes from it.
     */
    val bundle: Bundle = Bundle()

    /**
     * The new object copies the current entries with putAll, so later puts here do not reach it.
     */
    override fun toParcelable(): ParcelableMosesConfig = ParcelableMosesConfig(bundle)

    override fun getValue(key: String): Any? = bundle.get(key)

    override fun getBooleanOrNull(key: String): Boolean? {
        val value = getValue(key)
        // Strings parse case-insensitively, so "TRUE" gives true, but "yes" gives false rather
        // than null.
        return when (value) {
            is String -> value.toBoolean()
            is Boolean -> value
            else -> null
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getBooleanOrNull(key) ?: defaultValue
    }

    override fun getIntOrNull(key: String): Int? {
        val value = getValue(key)
        // A stored Int comes back as is and "42" parses to 42, while "4x" or a stored Long gives
        // null.
        return when (value) {
            is String -> value.toIntOrNull()
            is Int -> value
            else -> null
        }
    }

    override fun getLongOrNull(key: String): Long? {
        val value = getValue(key)
        // A stored Int is not widened, so putInt followed by getLongOrNull on the same key yields
        // null.
        return when (value) {
            is String -> value.toLongOrNull()
            is Long -> value
            else -> null
        }
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return getLongOrNull(key) ?: defaultValue
    }

    override fun getStringOrNull(key: String): String? {
        val value = getValue(key)
        // Non-string values such as an Int 5 come back as "5" via toString; only a missing key or
        // a stored null gives null.
        return when (value) {
            is String -> value
            null -> null
            else -> value.toString()
        }
    }

    override fun getString(key: String, defaultValue: String): String {
        return getStringOrNull(key) ?: defaultValue
    }
}
