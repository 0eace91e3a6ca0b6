/*
 * Exposes a course manifest as a MediaPeriod with one track of a custom sample format. Preparation
 * finishes at once, because the manifest is supplied at construction. Each non-null track
 * selection creates a new CourseSampleStream and releases the previous one's loader, so one stream
 * is live at a time. Loading, buffered position and next-load position are delegated to that
 * stream, and report Long.MIN_VALUE before any selection. Seeks are accepted unchanged, and the
 * owner must call release() to stop the loader.
 */
package la.syverex.player.impl.exo.course;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import la.syverex.courseplayer.pack.MainManifest;

public class CoursePeriod implements MediaPeriod {

    private Context context;
    private MainManifest manifest;
    private MediaSourceEventListener.EventDispatcher eventDispatcher;
    private DataSource dataSource;
    private LoadErrorHandlingPolicy loadErrorPolicy;

    private TrackGroupArray trackGroups;

    /**
     * Null until selectTracks runs; the loading and position queries check for this.
     */
    private CourseSampleStream sampleStream;

    CoursePeriod(Context context, MainManifest manifest, MediaSourceEventListener.EventDispatcher eventDispatcher, DataSource dataSource, LoadErrorHandlingPolicy loadErrorPolicy) {
        this.context = context;
        this.manifest = manifest;
        this.eventDispatcher = eventDispatcher;
        this.dataSource = dataSource;
        this.loadErrorPolicy = loadErrorPolicy;
    }


    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        // Nothing is loaded here, so maybeThrowPrepareError has no error to report.
        callback.onPrepared(this);
    }

    @Override
    public void maybeThrowPrepareError() {
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        // Built lazily once; every later call returns the same instance.
        if (trackGroups == null) {
            trackGroups = createTrackGroups();
        }
        return trackGroups;
    }

    private TrackGroupArray createTrackGroups() {
        // Arguments are a null id, the custom MIME type and a subsample offset of 0.
        Format trackFormat = Format.createSampleFormat(null, "application/x-kkl-course", 0L);
        return new TrackGroupArray(new TrackGroup(trackFormat));
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] retainFlags, SampleStream[] streams, boolean[] resetFlags, long positionUs) {
        // Null selections leave their streams slot untouched; retainFlags and resetFlags are not
        // read.
        for (int i=0; i<selections.length; i++) {
            if (selections[i] != null) {
                Format trackFormat = selections[i].getSelectedFormat();
                if (sampleStream != null) {
                    // The previous stream's loader is released before it is replaced.
                    sampleStream.releaseLoader();
                }
                sampleStream = new CourseSampleStream(context, manifest, eventDispatcher, dataSource, loadErrorPolicy, trackFormat);
                streams[i] = sampleStream;
            }
        }
        // The position is returned unchanged because track selection needs no seek adjustment.
        return positionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {

    }

    @Override
    public void reevaluateBuffer(long positionUs) {
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Returns false before any track is selected; after that the stream decides whether a load
        // starts.
        return (sampleStream!=null) && sampleStream.maybeStartLoading(positionUs);
    }

    @Override
    public long getBufferedPositionUs() {
        // Long.MIN_VALUE is returned when no stream exists yet.
        return (sampleStream!=null) && (sampleStream!=null) ? sampleStream.getBufferedPositionUs() : Long.MIN_VALUE;
    }

    @Override
    public long getNextLoadPositionUs() {
        return (sampleStream!=null) && (sampleStream!=null) ? sampleStream.getNextLoadPositionUs() : Long.MIN_VALUE;
    }

    // No discontinuity to report (C.TIME_UNSET)
    @Override
    public long readDiscontinuity() {
        return C.TIME_UNSET;
    }

    @Override
    public long seekToUs(long positionUs) {
        // Seeking does not touch the stream; the requested position is echoed back as the actual
        // one.
        return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return positionUs;
    }

    /**
     * Only the loader is stopped; the stream reference stays set.
     */
    public void release() {
        if (sampleStream != null) {
            sampleStream.releaseLoader();
        }
    }

}
