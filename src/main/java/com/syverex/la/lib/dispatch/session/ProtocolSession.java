package com.syverex.la.lib.dispatch.session;

/**
 * One protocol call in progress; its result is handed back to the caller through onResult.
 */
public interface ProtocolSession {

    void onResult(Object data);
}
