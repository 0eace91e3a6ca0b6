/*
 * Classifies the device's current network by asking ConnectivityManager for the active
 * NetworkInfo. Every public check goes through activeNetwork, so a missing service or no active
 * network reads as not connected or OFFLINE. isNetworkAvailable and isNetworkConnected simply
 * return isConnected, while isWifiConnected and getNetworkType are both derived from
 * getNetworkState.
 */
package com.syverex.la.kernal.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from the system's ConnectivityManager.
 */
public class NetworkUtil {

    public enum NETWORK_STATE {
        WIFI, MOBILE, OFFLINE
    }

    private NetworkUtil() {
    }

    /**
     * Looks the service up through the application context and returns null when the service can't
     * be had, which callers treat as offline.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkState(context) == NETWORK_STATE.WIFI;
    }

    /** WIFI for wifi or ethernet, MOBILE for any other connected network, OFFLINE otherwise. */
    public static NETWORK_STATE getNetworkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network that is not yet connected, for example one still connecting, counts as
        // OFFLINE.
        if (info == null || !info.isConnected()) {
            return NETWORK_STATE.OFFLINE;
        }
        int type = info.getType();
        // Ethernet is folded into WIFI, so isWifiConnected is also true on a wired connection.
        if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) {
            return NETWORK_STATE.WIFI;
        }
        // Any other connected type, mobile data or otherwise, falls through to MOBILE.
        return NETWORK_STATE.MOBILE;
    }

    /** "WIFI", "MOBILE" or "NO_NETWORK". */
    public static String getNetworkType(Context context) {
        switch (getNetworkState(context)) {
            case WIFI:
                return "WIFI";
            case MOBILE:
                return "MOBILE";
            // Reached only for OFFLINE.
            default:
                return "NO_NETWORK";
        }
    }
}
