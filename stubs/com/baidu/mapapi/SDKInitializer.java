// Stand-in for the Baidu map SDK's start-up call (com.baidu.mapapi.SDKInitializer).
// The map engine is not rebuilt; initialize only records that the app started it.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static volatile boolean initialized;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
