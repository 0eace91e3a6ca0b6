package com.syverex.la.kernal.log.listener;

/**
 * Receives every log line that passes the level filter (an output: logcat, file, crash SDK...).
 */
public interface LogListener {
    void log(int level, String tag, String msg);
}
