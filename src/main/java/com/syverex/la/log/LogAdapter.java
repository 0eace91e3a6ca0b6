/*
 * Filters log calls by a minimum level fixed at construction and forwards the rest to a delegate,
 * which is BuglyLogger by default.
 */
package com.syverex.la.log;

import com.syverex.la.kernal.log.delegate.LogDelegate;
import com.syverex.la.kernal.log.listener.LogListener;

public class LogAdapter implements LogListener {
    private int minLevel;
    LogDelegate delegate;

    public LogAdapter(int level) {
        minLevel = level;
        // The delegate is created inside the constructor, so an override of createDelegate runs
        // before the subclass's own fields are initialized.
        delegate = createDelegate();
    }

    @Override
    public void log(int level, String tag, String msg) {
        // The bound is inclusive. For example, a minLevel of 4 passes info (4) through assert (7)
        // and drops debug (3).
        if (level >= minLevel) {
            delegate.log(level, tag, msg);
        }
    }

    public LogDelegate createDelegate() {
        return new BuglyLogger();
    }
}
