/*
 * Web protocol that opens the debug tool from the host's context and reports success, whatever
 * parameter it receives. The host context is cast to Activity, so a host backed by any other
 * context throws ClassCastException.
 */
package com.syverex.la.h5.protocol.main;

import android.app.Activity;

import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

public class ClosePageProtocol extends AbstractWebProtocol {
    @Override
    protected ProtocolResult dispatchWeb(H5Host host, ProtocolSession session, Object param) {
        RouterHelper.openDebugTool((Activity) host.getContext());
        return DispatchResult.executeSuccess();
    }
}
