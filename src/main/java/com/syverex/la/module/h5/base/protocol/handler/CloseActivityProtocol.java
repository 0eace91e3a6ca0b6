/*
 * Handles a close request by finishing the hosting activity and reporting success; the String
 * parameter is not read.
 */
package com.syverex.la.module.h5.base.protocol.handler;

import android.app.Activity;

import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

public class CloseActivityProtocol extends AbstractProtocol<String> {
    /**
     * Assumes the provider's context is an Activity; any other context makes the cast throw
     * ClassCastException before a result is returned.
     */
    @Override
    public ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session, String param) {
        ((Activity) contextProvider.getContext()).finish();
        return DispatchResult.executeSuccess();
    }
}
