// Stand-in for xUtils 2's LogUtils (library not served by a registry): logs through
// android.util.Log with the calling class's simple name as the tag.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
    }

    public static void d(String content) {
        Log.d(callerTag(), String.valueOf(content));
    }

    public static void e(String content) {
        Log.e(callerTag(), String.valueOf(content));
    }

    public static void e(String content, Throwable tr) {
        Log.e(callerTag(), String.valueOf(content), tr);
    }

    private static String callerTag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // [0] is callerTag, [1] the LogUtils method, [2] its caller.
        if (trace.length < 3) {
            return "LogUtils";
        }
        String name = trace[2].getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
