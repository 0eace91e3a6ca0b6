/*
 * Fallback for states with no configured handling: it shows a toast, preferring the server message
 * of an HttpResponse3, then the passed text, then a generic unknown-error string.
 */
package com.syverex.la.framework.view.control.impl;

import android.text.TextUtils;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.lib.a.stateview.StateHandler;
import com.syverex.la.module.base.ModuleResources;

public class ErrorHandler implements StateHandler {
    @Override
    public void onUnhandled(String view, String type, Object data) {
        // not_login is the key NetErrorResolver returns after it has already toasted and logged
        // out, so no second toast is shown.
        if (TextUtils.equals(type, "not_login")) {
            return;
        }
        if (data instanceof HttpResponse3) {
            String msg = ((HttpResponse3) data).msg();
            if (!TextUtils.isEmpty(msg)) {
                view = msg;
            }
        }

        // The parameter named view carries message text here, not a View.
        ToastUtil.show(TextUtils.isEmpty(view) ? AppContext.getString(ModuleResources.string.lf_above_unkonw_error) : view);
    }
}
