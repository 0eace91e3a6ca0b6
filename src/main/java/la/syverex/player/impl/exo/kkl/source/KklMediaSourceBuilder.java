/*
 * Loads the stream address once with the stream parser, publishes a single-period timeline from
 * the parsed stream, and plays the media found at the first segment's address. The builder only
 * holds settings; createMediaSource hands them to a new KklStreamSource. That source starts the
 * manifest load in prepareSourceInternal, keeps the parsed stream in onLoadCompleted, and builds
 * periods from it in createPeriod. A parse error or a stream with no segments surfaces through
 * maybeThrowSourceInfoRefreshError. releaseSourceInternal clears the loader, stream, error and
 * duration so the source can be prepared again.
 */
package la.syverex.player.impl.exo.kkl.source;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaPeriod;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

import la.syverex.player.impl.exo.kkl.KklStreamParser;

/**
 * Builds the exo source of a KklMediaSource: the stream address is loaded and parsed with the
 * stream parser, the timeline is the stream's duration, and the media is read from its first
 * segment.
 */
public class KklMediaSourceBuilder {

    /** Data type of a manifest load. */
    private static final int DATA_TYPE_MANIFEST = 4;

    /**
     * Each source this builder makes shares this factory; it opens both the manifest load and
     * every period's media load.
     */
    private final DataSource.Factory dataSourceFactory;
    /**
     * Stays null until set or until the first createMediaSource call, which fills in a default
     * parser.
     */
    private ParsingLoadable.Parser<KklStreamParser.KklStream> streamParser;
    /**
     * Chooses the readers that ExtractorMediaPeriod tries on the segment's media.
     */
    private ExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();
    /**
     * Gives the retry count at load start and the delay before each retry of the manifest load.
     */
    private LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

    public KklMediaSourceBuilder(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public KklMediaSourceBuilder setStreamParser(ParsingLoadable.Parser<KklStreamParser.KklStream> streamParser) {
        this.streamParser = streamParser;
        return this;
    }

    public MediaSource createMediaSource(Uri uri) {
        // The default parser is stored on the builder, so every later source from this builder
        // reuses the same parser instance.
        if (streamParser == null) {
            streamParser = new KklStreamParser();
        }
        return new KklStreamSource(uri, dataSourceFactory, streamParser, extractorsFactory, loadErrorHandlingPolicy);
    }

    /**
     * Acts as the media source, the callback of its own manifest loader, and the listener that
     * hears the duration its period's reader finds.
     */
    private static final class KklStreamSource extends BaseMediaSource
            implements Loader.Callback<ParsingLoadable<KklStreamParser.KklStream>>, ExtractorMediaPeriod.Listener {

        private final Uri uri;
        private final DataSource.Factory dataSourceFactory;
        private final ParsingLoadable.Parser<KklStreamParser.KklStream> parser;
        private final ExtractorsFactory extractorsFactory;
        private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;

        @Nullable
        private TransferListener transferListener;
        private MediaSourceEventListener.EventDispatcher eventDispatcher;
        private Loader loader;
        private KklStreamParser.KklStream stream;
        /**
         * Holds the duration the current timeline shows; it starts as unknown and changes only
         * when a new timeline is published.
         */
        private long durationUs = KklStreamParser.DURATION_UNKNOWN;
        @Nullable
        private IOException loadError;

        KklStreamSource(Uri uri, DataSource.Factory dataSourceFactory,
                        ParsingLoadable.Parser<KklStreamParser.KklStream> parser,
                        ExtractorsFactory extractorsFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.uri = uri;
            this.dataSourceFactory = dataSourceFactory;
            this.parser = parser;
            this.extractorsFactory = extractorsFactory;
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        }

        @Override
        protected void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource,
                                             @Nullable TransferListener mediaTransferListener) {
            transferListener = mediaTransferListener;
            // A null period id makes a dispatcher for source-level events, which is where the
            // manifest load events below are reported.
            eventDispatcher = createEventDispatcher(null);
            ParsingLoadable<KklStreamParser.KklStream> loadable =
                    new ParsingLoadable<>(dataSourceFactory.createDataSource(), uri, DATA_TYPE_MANIFEST, parser);
            loader = new Loader("KklStreamSource");
            // startLoading runs the parse on the loader's thread and calls this source back on the
            // playback thread. The returned start time goes into the loadStarted event.
            long startTimeMs = loader.startLoading(loadable, this,
                    loadErrorHandlingPolicy.getMinimumLoadableRetryCount(DATA_TYPE_MANIFEST));
            eventDispatcher.loadStarted(loadable.dataSpec, loadable.type, startTimeMs);
        }

        /**
         * The stored no-segments error is thrown before any loader error, because the loader
         * itself completed when that error was recorded.
         */
        @Override
        public void maybeThrowSourceInfoRefreshError() throws IOException {
            if (loadError != null) {
                throw loadError;
            }
            if (loader != null) {
                loader.maybeThrowError();
            }
        }

        @Override
        public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
            // The timeline is only published once the stream is parsed, so stream is set here.
            DataSource dataSource = dataSourceFactory.createDataSource();
            if (transferListener != null) {
                dataSource.addTransferListener(transferListener);
            }
            // Only the first segment is played. The remaining arguments are no custom cache key
            // and 1,048,576 bytes (1 MiB) loaded between continue-loading checks.
            return new ExtractorMediaPeriod(stream.segments.get(0).uri, dataSource,
                    extractorsFactory.createExtractors(), loadErrorHandlingPolicy, createEventDispatcher(id),
                    this, allocator, null, 1024 * 1024);
        }

        @Override
        public void releasePeriod(MediaPeriod mediaPeriod) {
            ((ExtractorMediaPeriod) mediaPeriod).release();
        }

        @Override
        protected void releaseSourceInternal() {
            // The loader goes first so a parse still running cannot call onLoadCompleted with a
            // stream after the fields are reset.
            if (loader != null) {
                loader.release();
                loader = null;
            }
            stream = null;
            loadError = null;
            durationUs = KklStreamParser.DURATION_UNKNOWN;
        }

        /**
         * Example: the stream's duration is unknown and the reader reports 30,000,000 µs.
         * durationUs becomes 30,000,000 and one new timeline is published. A later report of the
         * same value fails the check and changes nothing.
         */
        @Override
        public void onSourceInfoRefreshed(long periodDurationUs, boolean isSeekable) {
            // A play list gives the whole duration; only a direct media address takes the one
            // its reader finds.
            if (stream != null && stream.durationUs == KklStreamParser.DURATION_UNKNOWN
                    && periodDurationUs != KklStreamParser.DURATION_UNKNOWN && periodDurationUs != durationUs) {
                durationUs = periodDurationUs;
                refreshSourceInfo(new SinglePeriodTimeline(durationUs, isSeekable, false, null), stream);
            }
        }

        @Override
        public void onLoadCompleted(ParsingLoadable<KklStreamParser.KklStream> loadable, long elapsedRealtimeMs,
                                    long loadDurationMs) {
            // The load event is sent even when the result is then rejected.
            eventDispatcher.loadCompleted(loadable.dataSpec, loadable.getUri(), loadable.getResponseHeaders(),
                    DATA_TYPE_MANIFEST, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded());
            final KklStreamParser.KklStream result = loadable.getResult();
            // No timeline is published on this path, so the player never calls createPeriod, and
            // the first segment is only read after this check has passed.
            if (result == null || result.segments.isEmpty()) {
                loadError = new IOException("Stream has no segments");
                return;
            }
            stream = result;
            durationUs = result.durationUs;
            // The timeline is seekable only when the stream gives a duration. An unknown duration
            // becomes seekable later, through onSourceInfoRefreshed, if the reader reports one.
            refreshSourceInfo(new SinglePeriodTimeline(durationUs, durationUs != KklStreamParser.DURATION_UNKNOWN,
                    false, null), result);
        }

        @Override
        public void onLoadCanceled(ParsingLoadable<KklStreamParser.KklStream> loadable, long elapsedRealtimeMs,
                                   long loadDurationMs, boolean released) {
            eventDispatcher.loadCanceled(loadable.dataSpec, loadable.getUri(), loadable.getResponseHeaders(),
                    DATA_TYPE_MANIFEST, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded());
        }

        @Override
        public Loader.LoadErrorAction onLoadError(ParsingLoadable<KklStreamParser.KklStream> loadable,
                                                  long elapsedRealtimeMs, long loadDurationMs, IOException error,
                                                  int errorCount) {
            // The policy gives the delay for this manifest load and this failure count;
            // C.TIME_UNSET means no more retries.
            long retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(DATA_TYPE_MANIFEST, loadDurationMs, error,
                    errorCount);
            boolean isFatal = retryDelayMs == C.TIME_UNSET;
            eventDispatcher.loadError(loadable.dataSpec, loadable.getUri(), loadable.getResponseHeaders(),
                    DATA_TYPE_MANIFEST, elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded(), error, isFatal);
            // A retry keeps the error count (false), so later failures keep counting toward the
            // policy's limit.
            return isFatal ? Loader.DONT_RETRY_FATAL : Loader.createRetryAction(false, retryDelayMs);
        }
    }
}
