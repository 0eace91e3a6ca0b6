/*
 * Base view activity that turns on event bus and tint, turns off Dagger and Butterknife support,
 * and reports 0 as its root layout id.
 */
package com.syverex.la;

import com.syverex.la.framework.base.BaseViewActivity;

public abstract class MstOldBaseActivity extends BaseViewActivity {
    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected boolean supportTint() {
        return true;
    }

    @Override
    protected boolean supportDagger() {
        return false;
    }

    @Override
    protected boolean supportButterknife() {
        return false;
    }

    @Override
    protected void doInject() {
        super.doInject();
    }

    @Override
    public int getRootLayoutId() {
        return 0;
    }
}
