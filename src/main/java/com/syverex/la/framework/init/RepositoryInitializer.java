/*
 * Init step that gives the RepositoryManager singleton a NamedRepositoryTask as its task runner
 * and reports true; the step's name comes from the caller.
 */
package com.syverex.la.framework.init;

import android.content.Context;

import com.syverex.la.framework.repository.NamedRepositoryTask;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.kernal.repository.cache.RepositoryManager;

public class RepositoryInitializer extends InitTask {

    public RepositoryInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) {
        RepositoryManager.getInstance().setTaskRunner(new NamedRepositoryTask());
        return true;
    }
}
