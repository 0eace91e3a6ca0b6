/*
 * Startup task that asks the Sophix manager to query for a new patch and load it. It returns
 * false.
 */
package com.syverex.la.startup;

import android.content.Context;

import com.syverex.la.kernal.lf.e.InitTask;
import com.taobao.sophix.SophixManager;

/**
 * 热修复初始化
 */
public class SophixInitializer extends InitTask {
    public SophixInitializer(String name) {
        super(name);
    }

    @Override
    protected boolean init2(Context context) {
        SophixManager.getInstance().queryAndLoadNewPatch();
        return false;
    }
}
