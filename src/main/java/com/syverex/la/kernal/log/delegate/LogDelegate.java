package com.syverex.la.kernal.log.delegate;

/**
 * Where a log adapter finally writes a line.
 */
public interface LogDelegate {
    void log(int level, String tag, String msg);
}
