package com.valvotro.push.util;

import android.util.Log;

/**
 * Log of the push module.
 */
public class PushLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
