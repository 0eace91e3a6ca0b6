/*
 * Static access to the registry's PrefsStore, which is fetched on first use and cached, for
 * reading and writing preference values by key.
 */
package com.syverex.la.kernal.lf.facade;

import android.content.SharedPreferences;

import com.syverex.la.kernal.lf.d.PrefsStore;

import java.lang.reflect.Type;

/**
 * 使用PrefsFacade对SharedPreferences进行操作
 *
 */
public class PrefsFacade {
    private static PrefsStore spScheduler;

    private static PrefsStore getSpScheduler() {
        if (null == spScheduler) {
            spScheduler = ServiceRegistry.instance.defaultSpSecheduler;
        }

        return spScheduler;
    }

    public static String getString(String key, String defValue) {
        return getSpScheduler().getString(key, defValue);
    }

    public static String getString(String key) {
        return getSpScheduler().getStringOrNull(key);
    }

    public static void putString(String key, String value) {
        getSpScheduler().putString(key, value);
    }

    public static long getLong(String key, long defValue) {
        return getSpScheduler().getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSpScheduler().getBoolean(key, defValue);
    }

    /**
     * Passes false as the default value.
     */
    public static boolean getBoolean(String key) {
        return getSpScheduler().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        getSpScheduler().putBoolean(key, value);
    }

    public static <T> T getObject(String key, Type type) {
        return getSpScheduler().getObject(key, type);
    }

    /**
     * Returns the stored value only if its runtime class equals the default's exactly: a stored
     * Integer 5 with default 0 gives 5, but with default 0L, a Long, it gives 0L; subclasses do
     * not match, and defaultValue must be non-null whenever a value is stored.
     */
    public static <T> T getObject(String key, T defaultValue) {
        Object value = getSpScheduler().getValue(key);
        return (value != null && value.getClass() == defaultValue.getClass()) ?
                (T) value : defaultValue;
    }

    /**
     * The object goes to the store's generic put, so how it is written is decided by PrefsStore.
     */
    public static <T> void putObject(String key, T obj) {
        getSpScheduler().put(key, obj);
    }

    public static void remove(String key) {
        getSpScheduler().remove(key);
    }

    public static SharedPreferences getPreferences() {
        return getSpScheduler().getPreferences();
    }

    public static int getInt(String key, int defaultValue) {
        return getSpScheduler().getInt(key, defaultValue);
    }
}
