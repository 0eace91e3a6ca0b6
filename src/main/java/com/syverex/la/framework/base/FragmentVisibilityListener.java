/*
 * Callback that receives a fragment's new user-visibility flag.
 */
package com.syverex.la.framework.base;

public interface FragmentVisibilityListener {
    void onFragmentVisibilityChanged(boolean isVisibleToUser);
}
