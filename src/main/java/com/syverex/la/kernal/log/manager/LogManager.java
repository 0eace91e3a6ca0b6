package com.syverex.la.kernal.log.manager;

import android.content.Context;

/**
 * Settings of the log files kept on disk (remote config can change them).
 */
public final class LogManager {
    private static volatile LogManager instance;

    private final Settings settings = new Settings();

    private LogManager() {
    }

    public static LogManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    public Settings settings() {
        return settings;
    }

    public static final class Settings {
        /** bytes all log files may take together; older files are deleted beyond it */
        private volatile long totalLogSize = 10L * 1024 * 1024;

        public Settings setTotalLogSize(long totalLogSize) {
            if (totalLogSize > 0) {
                this.totalLogSize = totalLogSize;
            }
            return this;
        }

        public long getTotalLogSize() {
            return totalLogSize;
        }
    }
}
