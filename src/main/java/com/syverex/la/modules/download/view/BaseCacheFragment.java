/*
 * A base for cache fragments. Caching is off by default, and edit-mode changes are ignored unless
 * a subclass overrides these hooks.
 */
package com.syverex.la.modules.download.view;

import com.syverex.la.MstNewBaseFragment;

public abstract class BaseCacheFragment extends MstNewBaseFragment {

    public boolean isCacheEnabled() {
        return false;
    }

    public void onEditModeChanged(int editMode) {

    }
}
