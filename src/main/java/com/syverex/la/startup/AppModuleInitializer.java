/*
 * Startup task, created with high priority, that loads the app's modules. It casts the context to
 * MstApplication, so it must receive the application instance.
 */
package com.syverex.la.startup;

import android.content.Context;

import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.modules.core.loader.ModulesLoader;
import com.valvotro.opencourse.ui.MstApplication;

/**
 * 各module初始化
 */
public class AppModuleInitializer extends InitTask {

    public AppModuleInitializer(String name) {
        super(name);
        setPriority(PRIORITY_HIGH);
    }

    @Override
    protected boolean init2(Context context) {
        ModulesLoader.init((MstApplication) context);
        return true;
    }
}
