// Stand-in for the media engine's MergingMediaPeriod (com.google.android.exoplayer2.source.MergingMediaPeriod): prepares
// its periods side by side and presents their tracks as one period.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public final class MergingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {

    private final MediaPeriod[] periods;
    private final CompositeSequenceableLoaderFactory loaderFactory;
    private final IdentityHashMap<SampleStream, MediaPeriod> streamPeriods = new IdentityHashMap<>();

    private Callback callback;
    private int pendingPrepareCount;
    private TrackGroupArray trackGroups;
    private MediaPeriod[] enabledPeriods = new MediaPeriod[0];
    private SequenceableLoader compositeLoader;

    public MergingMediaPeriod(CompositeSequenceableLoaderFactory loaderFactory, MediaPeriod... periods) {
        this.loaderFactory = loaderFactory;
        this.periods = periods;
        compositeLoader = loaderFactory.createCompositeSequenceableLoader(new SequenceableLoader[0]);
    }

    /** The merged periods. */
    public MediaPeriod[] f() {
        return periods;
    }

    @Override
    public void prepare(Callback callback, long positionUs) {
        this.callback = callback;
        pendingPrepareCount = periods.length;
        for (MediaPeriod period : periods) {
            period.prepare(this, positionUs);
        }
    }

    @Override
    public void onPrepared(MediaPeriod preparedPeriod) {
        if (--pendingPrepareCount > 0) {
            return;
        }
        List<TrackGroup> groups = new ArrayList<>();
        for (MediaPeriod period : periods) {
            TrackGroupArray periodGroups = period.getTrackGroups();
            for (int i = 0; i < periodGroups.length; i++) {
                groups.add(periodGroups.get(i));
            }
        }
        trackGroups = new TrackGroupArray(groups.toArray(new TrackGroup[0]));
        callback.onPrepared(this);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        for (MediaPeriod period : periods) {
            period.maybeThrowPrepareError();
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
                             boolean[] streamResetFlags, long positionUs) {
        List<MediaPeriod> enabled = new ArrayList<>();
        for (MediaPeriod period : periods) {
            TrackGroupArray periodGroups = period.getTrackGroups();
            TrackSelection[] childSelections = new TrackSelection[selections.length];
            SampleStream[] childStreams = new SampleStream[selections.length];
            for (int i = 0; i < selections.length; i++) {
                if (selections[i] != null && periodGroups.indexOf(selections[i].getTrackGroup()) != -1) {
                    childSelections[i] = selections[i];
                }
                if (streams[i] != null && streamPeriods.get(streams[i]) == period) {
                    childStreams[i] = streams[i];
                }
            }
            positionUs = period.selectTracks(childSelections, mayRetainStreamFlags, childStreams, streamResetFlags,
                    positionUs);
            boolean periodEnabled = false;
            for (int i = 0; i < selections.length; i++) {
                if (childSelections[i] != null) {
                    streams[i] = childStreams[i];
                    streamPeriods.put(childStreams[i], period);
                    periodEnabled = true;
                }
            }
            if (periodEnabled) {
                enabled.add(period);
            }
        }
        enabledPeriods = enabled.toArray(new MediaPeriod[0]);
        compositeLoader = loaderFactory.createCompositeSequenceableLoader(enabledPeriods);
        return positionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        for (MediaPeriod period : enabledPeriods) {
            period.discardBuffer(positionUs, toKeyframe);
        }
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        compositeLoader.reevaluateBuffer(positionUs);
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return compositeLoader.continueLoading(positionUs);
    }

    @Override
    public long getBufferedPositionUs() {
        return compositeLoader.getBufferedPositionUs();
    }

    @Override
    public long getNextLoadPositionUs() {
        return compositeLoader.getNextLoadPositionUs();
    }

    @Override
    public long readDiscontinuity() {
        // The first enabled period to report a discontinuity sets the position, and every enabled
        // period, the reporting one too, then seeks to it; the library reads only the first
        // period's discontinuity and throws when another period reports one or seeks to a
        // different position.
        long positionUs = C.TIME_UNSET;
        for (MediaPeriod period : enabledPeriods) {
            long discontinuityUs = period.readDiscontinuity();
            if (discontinuityUs != C.TIME_UNSET && positionUs == C.TIME_UNSET) {
                positionUs = discontinuityUs;
            }
        }
        if (positionUs != C.TIME_UNSET) {
            for (MediaPeriod period : enabledPeriods) {
                period.seekToUs(positionUs);
            }
        }
        return positionUs;
    }

    @Override
    public long seekToUs(long positionUs) {
        // The first period decides the position; the others follow it.
        MediaPeriod[] seekPeriods = enabledPeriods.length > 0 ? enabledPeriods : periods;
        if (seekPeriods.length > 0) {
            // The other periods' seek results are ignored here; the library throws an
            // IllegalStateException when a later period lands somewhere other than the first one's
            // position.
            positionUs = seekPeriods[0].seekToUs(positionUs);
            for (int i = 1; i < seekPeriods.length; i++) {
                seekPeriods[i].seekToUs(positionUs);
            }
        }
        return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        MediaPeriod[] seekPeriods = enabledPeriods.length > 0 ? enabledPeriods : periods;
        return seekPeriods.length > 0 ? seekPeriods[0].getAdjustedSeekPositionUs(positionUs, seekParameters) : positionUs;
    }
}
