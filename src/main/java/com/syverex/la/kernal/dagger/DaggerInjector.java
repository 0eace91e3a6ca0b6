/*
 * Injects an Injectable using the injector that the application context supplies, but only when
 * that context implements HasSupportInjector.
 */
package com.syverex.la.kernal.dagger;

import android.content.Context;

import dagger.android.AndroidInjector;

/**
 * <p>描述：自定义注入器，可以做灵活的注入设计<br>
 */

public class DaggerInjector {
    /**
     * 可以自定义,扩展
     */
    public static void inject(Context context, Injectable injectable) {
        // The lookup goes through the application context, so an activity or service context works
        // as well.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof HasSupportInjector) {
            AndroidInjector<Injectable> injector = ((HasSupportInjector)applicationContext).supportInjectAble();
            // A null injector is skipped silently, and nothing is injected.
            if (injector != null) {
                injector.inject(injectable);
            }
        }
    }
}
