package com.syverex.la.lib.dispatch.exception;

/**
 * Thrown when a request names a method no descriptor is registered for.
 */
public class NotSupportProtocolException extends Exception {
}
