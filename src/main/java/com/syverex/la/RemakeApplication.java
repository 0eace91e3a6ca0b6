/*
 * Application class: beforeInject turns off debug mode and its override, sets up Log2 with a
 * "mst-" prefix, level 2, a LogAdapter and a disk adapter, and starts StartupHelper; doInject
 * fills the injected fields from the generated AppComponentImpl.
 */
package com.syverex.la;

import com.valvotro.opencourse.ui.MstApplication;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.disk.Log2DiskHelper;
import com.syverex.la.log.LogAdapter;
import com.syverex.la.modules.downloadremark.download2.RemarkResolver;
import com.sdk.startup.StartupHelper;

import javax.inject.Inject;

public class RemakeApplication extends MstApplication {

    @Inject
    RemarkResolver provider;

    @Override
    protected void beforeInject() {
        AppDebugHelper.setDebuggable(false);
        AppDebugHelper.setDebuggableOverride(false);
        Log2.settings()
            .debug("mst-")
            .logLevel(2)
            .showLog(true)
            .adapters(new LogAdapter(6), new Log2DiskHelper(getApplicationContext()));
        StartupHelper.init(getApplicationContext());
    }

    @Override
    public void doInject() {
        // Each call creates a new component and object graph.
        AppComponentImpl.create().inject2(this);
    }
}
