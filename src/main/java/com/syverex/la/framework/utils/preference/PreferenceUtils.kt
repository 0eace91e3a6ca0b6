/*
 * Wraps one private SharedPreferences file. put and setPreference go through write, which picks
 * the editor call from the value's runtime type. get and getPreference go through read, which
 * picks the getter from the default's type. A value written as one type must be read back with a
 * default of that same type.
 */
package com.syverex.la.framework.utils.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and writes single values in the app's shared preferences file ("share_data", the file
 * PrefsStore uses). The stored type follows the value given; reads follow the default's type.
 */
object PreferenceUtils {

    private const val FILE_NAME = "share_data"

    /**
     * fileName defaults to FILE_NAME; only the four-argument getPreference passes another file.
     */
    private fun prefs(context: Context, fileName: String = FILE_NAME): SharedPreferences =
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    @JvmStatic
    fun <T> put(context: Context, key: String, value: T) {
        // T is only a signature type: write checks the runtime value, so put(context, k, 3) stores
        // an Int.
        write(prefs(context), key, value)
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        // A null value here drops the key the same way write does for null.
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun get(context: Context, key: String, defaultValue: Any?): Any? = read(prefs(context), key, defaultValue)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
            prefs(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun setPreference(context: Context, key: String, value: Any?) {
        write(prefs(context), key, value)
    }

    @JvmStatic
    fun getPreference(context: Context, key: String, defaultValue: Any?): Any? =
            read(prefs(context), key, defaultValue)

    @JvmStatic
    fun getPreference(context: Context, fileName: String, key: String, defaultValue: Any?): Any? =
            read(prefs(context, fileName), key, defaultValue)

    private fun write(prefs: SharedPreferences, key: String, value: Any?) {
        val editor = prefs.edit()
        // Branch order matters only for types not listed. For example, a Double 2.5 falls to else
        // and is stored as the String "2.5", so it reads back only with a String default.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            // Null removes the key, so a later read returns the caller's default.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // failed write is never reported.
        editor.apply()
    }

    /**
     * If the stored value's type differs from the default's, the typed getter throws
     * ClassCastException. A null or other default returns the raw stored value, e.g. 5 for a key
     * holding Int 5, or the default when the key is absent.
     */
    private fun read(prefs: SharedPreferences, key: String, defaultValue: Any?): Any? = when (defaultValue) {
        is String -> prefs.getString(key, defaultValue)
        is Int -> prefs.getInt(key, defaultValue)
        is Boolean -> prefs.getBoolean(key, defaultValue)
        is Float -> prefs.getFloat(key, defaultValue)
        is Long -> prefs.getLong(key, defaultValue)
        else -> prefs.all[key] ?: defaultValue
    }
}
