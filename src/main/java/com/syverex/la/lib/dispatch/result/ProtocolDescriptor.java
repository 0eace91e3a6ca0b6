package com.syverex.la.lib.dispatch.result;

/**
 * Describes one protocol: the method name it is called by, the handler class that runs it, and
 * how it is dispatched.
 */
public interface ProtocolDescriptor {

    String getMethod();

    Class getTargetClass();

    boolean isInjectable();

    String getParams();

    /**
     * True when the handler must run on the main thread.
     */
    boolean needMainThread();

    /**
     * Callback name used when the caller names none.
     */
    String getDefaultCallback();
}
