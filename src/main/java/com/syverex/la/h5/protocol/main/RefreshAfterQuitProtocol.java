/*
 * On every call, posts a new WebViewQuitAction through EventFacade and reports success; the string
 * param, the session and the context provider are ignored.
 */
package com.syverex.la.h5.protocol.main;

import com.syverex.la.global.event.WebViewQuitAction;
import com.syverex.la.kernal.lf.facade.EventFacade;
import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractProtocol;

public class RefreshAfterQuitProtocol extends AbstractProtocol<String> {
    @Override
    public ProtocolResult handle(ContextProvider host, ProtocolSession session, String param) {
        EventFacade.post(new WebViewQuitAction());

        return DispatchResult.executeSuccess();
    }
}
