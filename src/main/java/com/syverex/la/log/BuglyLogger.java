/*
 * Maps numeric log priorities to the matching BuglyLog calls so that log lines reach Bugly's log.
 * Levels outside 2 to 7 are dropped silently, and assert reuses the error output.
 */
package com.syverex.la.log;

import com.syverex.la.kernal.log.delegate.LogDelegate;
import com.tencent.bugly.crashreport.BuglyLog;

public class BuglyLogger implements LogDelegate {
    // Same values as the android.util.Log priority levels
    private static final int LOG_LEVEL_VERBOSE = 2;
    private static final int LOG_LEVEL_DEBUG = 3;
    private static final int LOG_LEVEL_INFO = 4;
    private static final int LOG_LEVEL_WARN = 5;
    private static final int LOG_LEVEL_ERROR = 6;
    private static final int LOG_LEVEL_ASSERT = 7;

    @Override
    public void log(int level, String tag, String msg) {
        // For example, level 4 goes to BuglyLog.i, while 0 or 8 matches no case and is ignored.
        switch (level) {
            case LOG_LEVEL_VERBOSE:
                BuglyLog.v(tag, msg);
                break;
            case LOG_LEVEL_DEBUG:
                BuglyLog.d(tag, msg);
                break;
            case LOG_LEVEL_INFO:
                BuglyLog.i(tag, msg);
                break;
            case LOG_LEVEL_WARN:
                BuglyLog.w(tag, msg);
                break;
            case LOG_LEVEL_ERROR:
                BuglyLog.e(tag, msg);
                break;
            // BuglyLog is called with no separate assert method here, so assert-level messages are
            // written as errors.
            case LOG_LEVEL_ASSERT:
                BuglyLog.e(tag, msg);
                break;
            default:
                break;
        }
    }
}
