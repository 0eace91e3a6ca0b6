package com.syverex.la.framework.init;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.lf.e.InitTask;

public class ArouterInitializer extends InitTask {
    private static boolean started;

    public ArouterInitializer() {
        super("arouter");
    }

    @Override
    protected boolean init2(Context context) throws ReflectiveOperationException {
        // In debuggable builds ARouter.openLog() and ARouter.openDebug() are called before ARouter.init(), so they are in place
        // before it starts.
        if (AppDebugHelper.isDebuggable()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // The host starts an Application for each test in one process; ARouter, started only once, would go on routing
        // from the first one.
        if (started) {
            ARouter.getInstance().destroy();
        }
        started = true;
        registerRouteTables();
        ARouter.init((Application) context);
        return true;
    }

    /**
     * No dex for ARouter to scan on this host and no arouter-register plugin: hand the route tables to LogisticsCenter's
     * register(String), the call the plugin makes, before init, so that init's lookup of its interceptor service finds them.
     */
    private static void registerRouteTables() throws ReflectiveOperationException {
        java.lang.reflect.Method register = com.alibaba.android.arouter.core.LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
        }
    }
}
