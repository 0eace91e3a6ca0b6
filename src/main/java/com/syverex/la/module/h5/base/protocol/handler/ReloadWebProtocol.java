/*
 * Turns on the JavaScript back handler when the web host is a WebviewFragment and reports success;
 * nothing is reloaded here.
 */
package com.syverex.la.module.h5.base.protocol.handler;

import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.WebviewFragment;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

public class ReloadWebProtocol extends AbstractWebProtocol<String> {

    @Override
    protected ProtocolResult dispatchWeb(H5Host contextProvider, ProtocolSession session, String s) {
        // Other H5Host types are left untouched but still get a success result.
        if (contextProvider instanceof WebviewFragment) {
            ((WebviewFragment) contextProvider).enableJsBackHandler();
        }
        return DispatchResult.executeSuccess();
    }
}
