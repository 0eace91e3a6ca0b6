package com.syverex.la.kernal.log;

import android.support.annotation.IntDef;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Log levels, the same values as android.util.Log (VERBOSE 2 … ASSERT 7).
 */
@IntDef({Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT})
@Retention(RetentionPolicy.SOURCE)
public @interface LogLevel {
}
