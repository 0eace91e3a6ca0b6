package com.syverex.la.kernal.lf.exception;

/**
 * Thrown when a request is made while the device has no network connection.
 */
public class NetworkNotAvailableException extends LfRuntimeException {
    public NetworkNotAvailableException() {
        super("network not available");
    }
}
