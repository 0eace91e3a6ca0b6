/*
 * Init step that installs the view factory, error handler and error-state mapper through
 * StateLayout's static setters. It also sets a storage policy on StorageDirs, then returns false.
 */
package com.syverex.la.framework.init;

import android.content.Context;

import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.framework.view.control.impl.ErrorHandler;
import com.syverex.la.framework.view.control.impl.ErrorStateMapper;
import com.syverex.la.framework.view.control.impl.ViewFactory;
import com.syverex.la.kernal.storage.ExternalPolicy;
import com.syverex.la.kernal.storage.StorageDirs;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.lib.a.stateview.StateLayout;

public class FrameworkConfigInitializer extends InitTask {

    public FrameworkConfigInitializer() {
        super("framework config");
    }

    @Override
    protected boolean init2(Context context) {
        StateLayout.setViewFactory(new ViewFactory());
        StateLayout.setStateHandler(new ErrorHandler());
        StateLayout.setConfigProvider(new ErrorStateMapper());
        // The policy calls FileStorage.isAllowed on each query rather than capturing the answer
        // now, so later changes to that setting are seen.
        StorageDirs.setPolicy(new ExternalPolicy() {
            @Override
            public boolean isExternalAllowed() {
                return FileStorage.isAllowed();
            }
        });
        return false;
    }
}
