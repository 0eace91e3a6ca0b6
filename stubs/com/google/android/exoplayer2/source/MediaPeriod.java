// Stand-in for the media engine's MediaPeriod (com.google.android.exoplayer2.source.MediaPeriod).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.io.IOException;

public interface MediaPeriod extends SequenceableLoader {

    /** Told when a period is prepared. */
    interface Callback {
        void onPrepared(MediaPeriod mediaPeriod);
    }

    void prepare(Callback callback, long positionUs);

    /** Throws an error that keeps the period from preparing. */
    void maybeThrowPrepareError() throws IOException;

    /** Track groups, once prepared. */
    TrackGroupArray getTrackGroups();

    /** Fills streams for the selections; returns the position the streams start at. */
    long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
                      boolean[] streamResetFlags, long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    /** A position to jump to, or C.TIME_UNSET. */
    long readDiscontinuity();

    /** Seeks; returns the position reached. */
    long seekToUs(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);
}
