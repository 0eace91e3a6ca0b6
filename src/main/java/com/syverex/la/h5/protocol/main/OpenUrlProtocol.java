/*
 * Opens a router URL on behalf of a web page, optionally finishing the current page once the
 * target is reached. The router's boolean outcome is turned into a success or failure result.
 */
package com.syverex.la.h5.protocol.main;

import android.app.Activity;

import com.syverex.la.global.router.RouterHelper;
import com.syverex.la.h5.protocol.param.RouterUrlParams;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

public class OpenUrlProtocol extends AbstractWebProtocol<RouterUrlParams> {
    @Override
    protected ProtocolResult dispatchWeb(H5Host host, ProtocolSession session, RouterUrlParams params) {
        // A missing parameter object is reported as an argument error, which is distinct from the
        // generic failure returned when the router refuses the URL.
        if (params == null) {
            return DispatchResult.failureArgError();
        }
        // -1: no request code
        if (RouterHelper.openWithFinishOption((Activity) host.getContext(), params.url, params.finishAfterArrival, -1)) {
            return DispatchResult.executeSuccess();
        }
        return DispatchResult.failure();
    }
}
