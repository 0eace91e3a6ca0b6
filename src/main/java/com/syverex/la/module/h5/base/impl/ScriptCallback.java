/*
 * Delivers a protocol handler's result back to the H5 page. onResult turns the result into a
 * JsAction and hands it to the H5Host through dispatchCall. The callback name chosen in the
 * constructor names the script function for array results and plain results.
 */
package com.syverex.la.module.h5.base.impl;

import android.text.TextUtils;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.AppDebugHelper;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.action.JsAction;
import com.syverex.la.module.h5.base.H5BaseLog;

public class ScriptCallback implements ProtocolSession {
    private static final Logger logger = H5BaseLog.LOG;
    public H5Host bridge;
    public String methodName;
    public String callbackName;

    public ScriptCallback(H5Host bridge, String methodName, String callbackName) {
        this.bridge = bridge;
        this.methodName = methodName;
        // A null or empty name falls back to "WebViewBridgeCallback", so callbackName is never
        // empty after construction.
        if (TextUtils.isEmpty(callbackName)) {
            this.callbackName = "WebViewBridgeCallback";
        } else {
            this.callbackName = callbackName;
        }
    }

    /**
     * A JsAction is sent as is. An Object[] becomes the arguments of an action named after the
     * callback. Any other value, including null, is wrapped together with the method name.
     */
    @Override
    public void onResult(Object o) {
        JsAction action;
        if (o instanceof JsAction) {
            action = (JsAction) o;
        } else if (o instanceof Object[]) {
            action = JsAction.create(callbackName);
            // Arguments are attached only when create returned an action.
            if (action != null) {
                action.withArgs((Object[]) o);
            }
        } else {
            action = JsAction.create(callbackName, methodName, o);
        }
        // When dispatchCall returns false, a toast is shown, but only in debuggable builds.
        if (!bridge.dispatchCall(action)) {
            if (AppDebugHelper.isDebuggable()) {
                ToastUtil.show("脚本执行失败");
            }
        }
        logger.info("脚本执行失败");
    }

}
