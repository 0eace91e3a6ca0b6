/*
 * Names the method to run, its raw parameter text and a callback.
 */
package com.syverex.la.lib.dispatch;

public interface ProtocolRequest {
    String method();
    String params();
    String callback();
}
