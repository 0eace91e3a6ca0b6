/*
 * Returns the host's own data to the web page when the host implements HostDataProvider, and a
 * plain failure result otherwise. The incoming parameter is never read. Whatever getHostData
 * returns is handed to executeSuccess unchanged.
 */
package com.syverex.la.h5.protocol.main;

import com.syverex.la.h5.protocol.HostDataProvider;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.h5.H5Host;
import com.syverex.la.module.h5.base.model.DispatchResult;
import com.syverex.la.module.h5.base.protocol.AbstractWebProtocol;

public class HostDataProtocol extends AbstractWebProtocol {
    @Override
    protected ProtocolResult dispatchWeb(H5Host host, ProtocolSession session, Object param) {
        if (host instanceof HostDataProvider) {
            return DispatchResult.executeSuccess(((HostDataProvider) host).getHostData());
        }
        return DispatchResult.failure();
    }
}
