/*
 * Builds a "ClassName:line" label from one frame of a stack trace.
 */
package com.syverex.la.kernal.util;

public abstract class StackTraces {


    public static String getCallerLocation(StackTraceElement[] traces, int index) {
        // Fallback label used when traces is null or too short: "task-" followed by the current
        // time in milliseconds.
        String location = "task-" + System.currentTimeMillis();
        if (traces != null && traces.length > index) {
            StackTraceElement element = traces[index];
            location = element.getClassName() + ":" + element.getLineNumber();
        }
        return location;
    }
}
