package com.syverex.la.framework.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.syverex.la.kernal.lf.base.LfDialog;

/**
 * Dialog base of the framework: content inflated and bound from getRootLayoutId (see LfDialog).
 */
public abstract class BaseDialog extends LfDialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }
}
