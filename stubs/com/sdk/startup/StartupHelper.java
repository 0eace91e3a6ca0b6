// Stand-in for the in-house startup SDK's StartupHelper (not served by a registry). The SDK's
// own start-up work is not rebuilt; init only keeps the application context, once.
package com.sdk.startup;

import android.content.Context;

public final class StartupHelper {

    private static volatile Context appContext;

    private StartupHelper() {
    }

    public static void init(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
