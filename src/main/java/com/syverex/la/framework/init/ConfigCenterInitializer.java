/*
 * Init step that builds a ConfigCenterScheduler from the application context and keeps it in a
 * field, so this initializer holds a reference to it; it reports true.
 */
package com.syverex.la.framework.init;

import android.content.Context;

import com.syverex.la.framework.configcenter.ConfigCenterScheduler;
import com.syverex.la.kernal.lf.e.InitTask;

public class ConfigCenterInitializer extends InitTask {

    private ConfigCenterScheduler configCenterScheduler;

    public ConfigCenterInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) {
        configCenterScheduler = new ConfigCenterScheduler(context.getApplicationContext());
        return true;
    }
}
