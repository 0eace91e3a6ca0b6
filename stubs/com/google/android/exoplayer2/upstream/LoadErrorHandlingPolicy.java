// Stand-in for the media engine's LoadErrorHandlingPolicy (com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy).
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface LoadErrorHandlingPolicy {

    /** Delay before retrying a failed load in ms, or C.TIME_UNSET for no retry. */
    long getRetryDelayMsFor(int dataType, long loadDurationMs, IOException exception, int errorCount);

    /** Errors tolerated before Loader.maybeThrowError throws. */
    int getMinimumLoadableRetryCount(int dataType);
}
