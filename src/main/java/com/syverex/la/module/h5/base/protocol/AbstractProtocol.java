/*
 * Base for protocol handlers that supplies defaults: it reports itself disabled, ignores activity
 * results and has no result codes, so a subclass only has to implement handle.
 */
package com.syverex.la.module.h5.base.protocol;

import android.content.Intent;

import com.syverex.la.lib.dispatch.ContextProvider;
import com.syverex.la.lib.dispatch.session.ProtocolSession;
import com.syverex.la.lib.dispatch.handler.ProtocolHandler;

public abstract class AbstractProtocol<P> implements ProtocolHandler<P> {
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(ContextProvider contextProvider, ProtocolSession session, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public int[] getResultCodes() {
        // Null, not an empty array, so callers must check for null before iterating.
        return null;
    }
}
