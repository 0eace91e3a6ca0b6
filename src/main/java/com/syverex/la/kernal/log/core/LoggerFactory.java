package com.syverex.la.kernal.log.core;

import com.syverex.la.kernal.log.impl.base.LogConfig;

/**
 * Builds the writer behind a logger: a dispatcher to the configured listeners.
 */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static LogWriter create(LogConfig config) {
        return new LogDispatcher(config);
    }
}
