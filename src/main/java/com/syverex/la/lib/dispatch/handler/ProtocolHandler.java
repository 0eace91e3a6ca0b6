/*
 * Handler contract: handle runs one request with its session and converted parameter, and
 * onActivityResult receives results for the codes the handler claims.
 */
package com.syverex.la.lib.dispatch.handler;

import android.content.Intent;

import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.result.ProtocolResult;
import com.syverex.la.lib.dispatch.session.ProtocolSession;

public interface ProtocolHandler<P> {

    /**
     * The codes under which activity results are routed back to this handler.
     */
    int[] getResultCodes();

    ProtocolResult handle(ContextProvider contextProvider, ProtocolSession session,
                          P param);

    void onActivityResult(ContextProvider contextProvider, ProtocolSession session, int requestCode,
                          int resultCode, Intent data);
}
