/*
 * Outcome of a dispatched request; it reports only whether the request succeeded.
 */
package com.syverex.la.lib.dispatch.result;

public interface ProtocolResult<T> {
    boolean success();
}
