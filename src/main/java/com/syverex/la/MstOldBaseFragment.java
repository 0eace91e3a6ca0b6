/*
 * Base fragment that turns on the event bus, turns off Dagger and Butterknife support, and reports
 * 0 as its root layout id.
 */
package com.syverex.la;

import com.syverex.la.framework.base.BaseViewFragment;

public abstract class MstOldBaseFragment extends BaseViewFragment {
    @Override
    protected boolean supportEventbus() {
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
    public int getRootLayoutId() {
        return 0;
    }
}
