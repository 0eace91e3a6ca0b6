// Stand-in for the media engine's DefaultLoadErrorHandlingPolicy: a missing file is not retried; other errors are retried
// after 1 s per error so far (at most 5 s), up to three times.
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.C;

import java.io.FileNotFoundException;
import java.io.IOException;

public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {

    private static final int MIN_RETRY_COUNT = 3;

    @Override
    public long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount) {
        if (exception instanceof FileNotFoundException || errorCount > MIN_RETRY_COUNT) {
            return C.TIME_UNSET;
        }
        return Math.min(errorCount * 1000L, 5000L);
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        return MIN_RETRY_COUNT;
    }
}
