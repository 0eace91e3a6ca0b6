package com.syverex.la.framework.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Dialog fragment base with the framework's default window style: no title bar unless
 * {@link #shouldShowTitleBar()}; subclasses that set their own style return false from
 * {@link #useDefaultWindowStyle()}.
 */
public abstract class BaseDialogFragment extends BaseFragmentDialog {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (useDefaultWindowStyle()) {
            setStyle(shouldShowTitleBar() ? STYLE_NORMAL : STYLE_NO_TITLE, getTheme());
        }
        super.onCreate(savedInstanceState);
    }

    protected boolean useDefaultWindowStyle() {
        return true;
    }

    protected boolean shouldShowTitleBar() {
        return false;
    }
}
