package com.valvotro.opencourse.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Preference helpers of the older pages: the search history kept in its own file (every entry of
 * that file is a history entry), and single values in a named file.
 */
public class SPUtils {

    /** The file that holds only the search history (keys data_0 ... data_n). */
    private static final String CACHE_FILE = "search_history_cache";

    public static Map<String, ?> getAllCacheData(Context context) {
        return context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).getAll();
    }

    public static void putCacheData(Context context, String key, String value) {
        context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void clearCahceData(Context context) {
        context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Stores a String, Integer, Boolean, Float or Long under key in the file fileName (anything else as its text). */
    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** The value under key in the file fileName, read as the type of defaultValue; defaultValue when none is stored. */
    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        }
        return prefs.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
