package com.syverex.la.lib.a.stateview;

/**
 * StateHandler handles a state that is not shown as an error view
 */
public interface StateHandler {

    void onUnhandled(String actionText, String error, Object data);
}
