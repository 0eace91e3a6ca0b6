package com.syverex.la.framework.init;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.lf.e.InitTask;

public class ArouterInitializer extends InitTask {
    public ArouterInitializer() {
        super("arouter");
    }

    @Override
    protected boolean init2(Context context) {
        // In debuggable builds ARouter.openLog() and ARouter.openDebug() are called before ARouter.init(), so they are in place
        // before it starts.
        if (AppDebugHelper.isDebuggable()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init((Application) context);
        return true;
    }
}
