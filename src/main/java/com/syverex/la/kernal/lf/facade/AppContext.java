/*
 * Static holder for the application object, set once by init and then used to reach the
 * application context, its resources, strings and colors.
 */
package com.syverex.la.kernal.lf.facade;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import com.syverex.la.kernal.lf.base.LfApplication;

/**
 * 用来管理Application全局的Context
 *
 */
public class AppContext {
    private static LfApplication app;

    /**
     * Only the first non-null application is kept and later calls are ignored, so init must run
     * before any getter, since the getters otherwise dereference a null app.
     */
    public static void init(LfApplication app) {
        if (AppContext.app == null) {
            AppContext.app = app;
        }
    }

    public static Context getContext() {
        return app.getApplicationContext();
    }

    public static LfApplication getApplication() {
        return app;
    }

    public static Resources getResources() {
        Context context = getContext();
        return (context != null) ? context.getResources() : null;
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int id, Object... formatArgs) {
        return getContext().getString(id, formatArgs);
    }

    /**
     * Gives the same result as getString(id, formatArgs), to which it only forwards.
     */
    public static String getFormattedString(int id, Object... formatArgs) {
        return getString(id, formatArgs);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }
}
