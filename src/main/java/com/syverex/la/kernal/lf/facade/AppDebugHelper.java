/*
 * Answers whether the app is debuggable by caching the manifest flag on first query, and
 * separately holds an explicit override that reads as false while unset.
 */
package com.syverex.la.kernal.lf.facade;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 设置应用是否处于Debug模式
 *
 */
public class AppDebugHelper {
    private static Boolean debuggable;
    private static Boolean debuggableOverride;

    /**
     * The first call reads the flag through AppContext and caches it; setDebuggable replaces the
     * cached value, and the override is not consulted here.
     */
    public static boolean isDebuggable() {
        if (debuggable == null) {
            debuggable = checkDebuggable(AppContext.getContext());
        }
        return debuggable;
    }

    public static boolean isDebuggableOverride() {
        if (debuggableOverride == null) {
            return false;
        }
        return debuggableOverride;
    }

    public static boolean checkDebuggable(Context context) {
        try {
            // Tests the debuggable bit in the flags word; any exception, such as one from a null
            // context, yields false.
            return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        } catch (Exception e) {
            return false;
        }
    }

    public static void setDebuggable(boolean debuggable) {
        AppDebugHelper.debuggable = debuggable;
    }

    /**
     * 显式设置debug属性
     */
    public static void setDebuggableOverride(Boolean debuggableOverride) {
        AppDebugHelper.debuggableOverride = debuggableOverride;
    }
}
