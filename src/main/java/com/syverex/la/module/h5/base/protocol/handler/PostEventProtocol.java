/*
 * Inside a web host, posts a WebAllLoadedEvent built from the host's context through EventFacade
 * and reports success; the String parameter is not used.
 */
package com.syverex.la.module.h5.base.protocol.handler;

import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.event.WebAllLoadedEvent;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

public class PostEventProtocol extends AbstractWebProtocol<String> {
    @Override
    protected ProtocolResult dispatchWeb(H5Host contextProvider, ProtocolSession session, String s) {
        // Only reached for H5Host providers, because the base class rejects every other provider
        // before calling dispatchWeb.
        EventFacade.post(new WebAllLoadedEvent(contextProvider.getContext()));
        return DispatchResult.executeSuccess();
    }
}
