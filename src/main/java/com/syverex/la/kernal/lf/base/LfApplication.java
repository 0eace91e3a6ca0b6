/*
 * Application base that, on creation, first registers itself with AppContext and then calls
 * doInit. It tells doInit whether the current process is the main one and what its name is, so
 * subclasses can set up each process differently.
 */
package com.syverex.la.kernal.lf.base;

import android.app.Application;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.ServiceRegistry;
import com.syverex.la.kernal.util.process.ProcessUtils;

import javax.inject.Inject;

public abstract class LfApplication extends Application {
    /**
     * Package-private so that LfApplicationMembersInjector can assign it directly.
     */
    @Inject
    ServiceRegistry container;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        String processName = ProcessUtils.getProcessName(this);
        doInit(ProcessUtils.isMainProcess(this), processName);
    }

    protected abstract void doInit(boolean isMainProcess, String name);
}
