package com.valvotro.opencourse.bigdata;

import android.content.Context;

import com.syverex.la.kernal.util.network.NetworkUtil;

import java.util.Locale;

/**
 * State CLogManager keeps while the app runs.
 */
public class RuntimeStatus {

    /**
     * Server time minus device time in ms; 0 until the server's time has been read.
     */
    public static long CURRENT_TIME = 0;

    /**
     * The network an event was logged on: "wifi", "mobile" or "offline".
     */
    public static String getNetworkState(Context context) {
        return NetworkUtil.getNetworkState(context).name().toLowerCase(Locale.US);
    }
}
