/*
 * Binds a named event to a JavaScript callback on the web host, but only after checking that both
 * the event name and the callback are present.
 */
package com.syverex.la.module.h5.base.protocol.handler;

import android.text.TextUtils;

import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;
import com.syverex.la.h5.protocol.param.RegisterEventParam;

public class RegisterEventProtocol extends AbstractWebProtocol<RegisterEventParam> {

    @Override
    public ProtocolResult dispatchWeb(H5Host contextProvider, ProtocolSession session, RegisterEventParam param) {
        // A null param, or a null or empty eventName or callback, returns an argument error. For
        // example, eventName "resume" with callback "" is rejected and nothing is registered.
        if (param != null && !TextUtils.isEmpty(param.eventName) && !TextUtils.isEmpty(param.callback)) {
            contextProvider.registerJsCallback(param.eventName, param.callback);
            return DispatchResult.executeSuccess();
        } else {
            return DispatchResult.failureArgError();
        }
    }
}
