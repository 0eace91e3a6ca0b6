/*
 * Plays a course described by a manifest. Preparing the source starts a ManifestTracker, which
 * calls onManifestLoaded; that call stores the MainManifest and publishes a non-seekable timeline.
 * createPeriod needs that manifest. It merges an optional audio ExtractorMediaPeriod with a
 * CoursePeriod, combining their loaders through CompositeSequenceableLoader. The audio period
 * reports its duration and seekability back through onSourceInfoRefreshed, which republishes the
 * timeline only when something changed.
 */
package la.syverex.player.impl.exo.course;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaPeriod;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaPeriod;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import la.syverex.courseplayer.pack.MainManifest;
import la.syverex.player.impl.exo.course.manifest.ManifestTracker;

public class CourseMediaSource extends BaseMediaSource
        implements ExtractorMediaPeriod.Listener, ManifestTracker.ManifestListener {

    private final int bufferSizeBytes;

    private Context context;
    private Uri uri;
    private ExtractorsFactory extractorsFactory;
    private DataSource.Factory dataSourceFactory;
    private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private final String customCacheKey;

    private ManifestTracker courseSource;
    private MainManifest manifest;

    private long durationUs;
    private boolean seekable;
    @Nullable
    private TransferListener transferListener;

    public CourseMediaSource(Context context, Uri uri, ExtractorsFactory extractorsFactory, DataSource.Factory dataSourceFactory) {
        // Defaults are a 1 MiB buffer and no custom cache key.
        this(context, uri, extractorsFactory, dataSourceFactory, new DefaultLoadErrorHandlingPolicy(), 1024 * 1024, null);
    }

    public CourseMediaSource(Context context, Uri uri, ExtractorsFactory extractorsFactory, DataSource.Factory dataSourceFactory,
                             LoadErrorHandlingPolicy loadErrorHandlingPolicy, int bufferSizeBytes, String customCacheKey) {
        this.context = context;
        this.uri = uri;
        this.extractorsFactory = extractorsFactory;
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.bufferSizeBytes = bufferSizeBytes;
        this.customCacheKey = customCacheKey;
    }

    @Override
    protected void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource, @Nullable TransferListener mediaTransferListener) {
        this.transferListener = mediaTransferListener;

        // The tracker is created lazily. releaseSourceInternal sets it to null, so the next
        // prepare builds a fresh one.
        if (courseSource == null) {
            courseSource = new ManifestTracker(dataSourceFactory, loadErrorHandlingPolicy);
        }
        // There is no period id here because manifest loading is not tied to any period.
        MediaSourceEventListener.EventDispatcher dispatcher = createEventDispatcher(null);
        courseSource.start(uri, dispatcher, this);
    }

    @Override
    protected void releaseSourceInternal() {
        if (courseSource != null) {
            courseSource.stop();
            // Cleared so that maybeThrowSourceInfoRefreshError becomes a no-op after release.
            courseSource = null;
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        // Does nothing before prepare and after release.
        if (courseSource != null)
            courseSource.maybeThrowError();
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // The audio period is added first when present, and the course period is always added
        // last.
        List<MediaPeriod> requests = new ArrayList<>();
        // The manifest must already be set by onManifestLoaded; otherwise this dereference throws
        // NullPointerException.
        if (manifest.audio != null) {
            // Each period gets its own DataSource, so the two never share an open connection.
            DataSource audioDataSource = dataSourceFactory.createDataSource();
            if (transferListener != null)
                audioDataSource.addTransferListener(transferListener);

            // Passing this as the listener routes the audio's duration and seekability to
            // onSourceInfoRefreshed.
            MediaPeriod streamSource = new ExtractorMediaPeriod(
                    Uri.parse(manifest.audio.url),
                    audioDataSource,
                    extractorsFactory.createExtractors(),
                    loadErrorHandlingPolicy,
                    createEventDispatcher(id),
                    this,
                    allocator,
                    customCacheKey,
                    bufferSizeBytes
            );
            requests.add(streamSource);
        }

        DataSource dataSource = dataSourceFactory.createDataSource();
        if (transferListener != null)
            dataSource.addTransferListener(transferListener);


        MediaPeriod renderedRequest = new CoursePeriod(
                context,
                manifest,
                createEventDispatcher(id),
                dataSource,
                loadErrorHandlingPolicy
        );

        requests.add(renderedRequest);

        // The factory builds a CompositeSequenceableLoader over the child periods' loaders.
        return new MergingMediaPeriod(
                CompositeSequenceableLoader::new,
                requests.toArray(new MediaPeriod[requests.size()])
        );
    }


    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        // The cast assumes the period came from createPeriod. Each child returned by f() is
        // released according to its concrete type.
        MergingMediaPeriod source = (MergingMediaPeriod) mediaPeriod;
        for (MediaPeriod p : source.f()) {
            if (p instanceof ExtractorMediaPeriod) {
                ((ExtractorMediaPeriod) p).release();
            } else if (p instanceof CoursePeriod) {
                ((CoursePeriod) p).release();
            }
        }
    }

    @Override
    public void onManifestLoaded(MainManifest manifest) {
        this.manifest = manifest;
        // The manifest duration becomes the timeline, marked as not seekable.
        refreshTimeline(manifest.duration, false);
    }

    @Override
    public void onSourceInfoRefreshed(long durationUs, boolean isSeekable) {
        // An unset value keeps the current duration.
        if (durationUs == C.TIME_UNSET)
            durationUs = this.durationUs;

        // Skips republishing when nothing changed. For example, if the manifest gave duration D as
        // not seekable and the audio reports D as seekable, only the seekability differs, and the
        // timeline is refreshed.
        if (this.durationUs != durationUs || this.seekable != isSeekable) {
            refreshTimeline(durationUs, isSeekable);
        }
    }

    private void refreshTimeline(long durationUs, boolean isSeekable) {
        this.durationUs = durationUs;
        this.seekable = isSeekable;
        // Builds a single-period timeline that is not dynamic and carries no manifest object.
        refreshSourceInfo(new SinglePeriodTimeline(durationUs, isSeekable, false, null), null);
    }
}
