/*
 * Receives protocol calls from page JavaScript as JSON strings and runs them through the inherited
 * dispatcher. Each result is reported twice: as a JsAction sent to the H5Host for a page callback,
 * and as the JSON string that the JavaScript call returns. Malformed input becomes a failure
 * result with a fixed code instead of being dispatched.
 */
package com.syverex.la.module.h5.base.bridge;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.log.Logger;
import com.syverex.la.lib.dispatch.Dispatcher;
import com.syverex.la.lib.dispatch.exception.NotSupportProtocolException;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.lib.h5.action.JsAction;
import com.syverex.la.module.h5.base.H5BaseLog;
import com.syverex.la.module.h5.base.impl.KklUrlBean;
import com.syverex.la.module.h5.base.model.DispatchResult;

/**
 * 协议处理
 */
public class JsBridge extends AbstractBridgeHandler {

    private static final Logger log = H5BaseLog.LOG;

    private H5Host webHandler;

    public JsBridge(H5Host handler, Dispatcher<String> dispatcher) {
        super(dispatcher);
        webHandler = handler;
    }

    /**
     * Failure codes are -1000 for empty or unparseable JSON, -999 when method is empty, and -998
     * when the dispatcher throws NotSupportProtocolException.
     */
    @JavascriptInterface
    public String call(String data) {
        log.info("protocol call start,message=%s", data);

        ProtocolResult result = null;
        KklUrlBean urlBean = null;
        if (TextUtils.isEmpty(data)) {
            result = DispatchResult.failure(-1000);
        } else {
            urlBean = JsonFacade.fromJson(data, KklUrlBean.class);
            if (urlBean == null) {
                result = DispatchResult.failure(-1000);
            } else if (TextUtils.isEmpty(urlBean.method)) {
                result = DispatchResult.failure(-999);
            } else {
                try {
                    result = super.doExecute(urlBean);
                } catch (NotSupportProtocolException e) {
                    result = DispatchResult.failure(-998);
                    log.logThrowable(e);
                }
            }
        }

        // A null result from doExecute skips both the page callback and the return value.
        if (result == null) {
            return null;
        }

        if (!result.success()) {
            log.error("协议未执行成功");
        }

        String callback = "";
        String method = "";
        if (urlBean != null) {
            callback = urlBean.callback();
            method = urlBean.method();
        }

        // Failures, including those with no parsed bean, still reach the page, under the default
        // callback name when none was given.
        if (TextUtils.isEmpty(callback)) {
            callback = "WebViewBridgeCallback";
        }

        webHandler.dispatchCall(JsAction.create(callback, method, result));

        String res = JsonFacade.toJson(result);
        log.info("protocol call end,result=%s, message=%s", res, data);
        return res;
    }
}
