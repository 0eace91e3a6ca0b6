/*
 * Abstract deprecated base fragment adding a public page title, empty by default.
 */
package com.valvotro.opencourse.ui.fragment;

import com.syverex.la.MstOldBaseFragment;

/**
 * 基础Fragment
 */
@Deprecated
public abstract class BaseFragment extends MstOldBaseFragment {

    public String mFragmentTitle = "";
}
