// Stand-in for the media engine's ExtractorMediaPeriod (com.google.android.exoplayer2.source.ExtractorMediaPeriod).
// A background load reads the whole resource; its first bytes pick the extractor that names the track format, and the
// duration comes from the platform's metadata reader when it knows the file. Samples are not decoded: a selected track
// gives its format, then the end of the stream.
package com.google.android.exoplayer2.source;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.util.HashMap;

public final class ExtractorMediaPeriod implements MediaPeriod, Loader.Callback<ExtractorMediaPeriod.ExtractingLoadable> {

    /** Told of the duration and seekability once the stream is recognised. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean isSeekable);
    }

    private static final int DATA_TYPE_MEDIA = 1;
    private static final int SNIFF_BYTES = 64;

    private final Uri uri;
    private final DataSource dataSource;
    private final Extractor[] extractors;
    private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private final MediaSourceEventListener.EventDispatcher eventDispatcher;
    private final Listener listener;
    private final int continueLoadingCheckIntervalBytes;
    private final Loader loader = new Loader("Loader:ExtractorMediaPeriod");

    private Handler handler;
    private Callback callback;
    private boolean prepared;
    private boolean released;
    private TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    private volatile boolean loadingFinished;

    public ExtractorMediaPeriod(Uri uri, DataSource dataSource, Extractor[] extractors,
                                LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                MediaSourceEventListener.EventDispatcher eventDispatcher, Listener listener,
                                Allocator allocator, String customCacheKey, int continueLoadingCheckIntervalBytes) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.extractors = extractors;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
        // The allocator and customCacheKey arguments are ignored, whereas the library keeps
        // samples in memory taken from the allocator and puts the cache key in the data spec it
        // loads.
        this.continueLoadingCheckIntervalBytes = Math.max(1, continueLoadingCheckIntervalBytes);
    }

    /** Stops loading; the period is not used afterwards. */
    public void release() {
        released = true;
        loader.release();
    }

    @Override
    public void prepare(Callback callback, long positionUs) {
        this.callback = callback;
        handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        ExtractingLoadable loadable = new ExtractingLoadable();
        long startTimeMs = loader.startLoading(loadable, this,
                loadErrorHandlingPolicy.getMinimumLoadableRetryCount(DATA_TYPE_MEDIA));
        eventDispatcher.loadStarted(loadable.dataSpec, DATA_TYPE_MEDIA, startTimeMs);
    }

    private void onRecognised(Extractor extractor, long durationUs) {
        if (released || prepared) {
            return;
        }
        prepared = true;
        trackGroups = new TrackGroupArray(new TrackGroup(Format.createSampleFormat(null, extractor.getSampleMimeType(),
                Long.MAX_VALUE)));
        // Seekability is always reported as true and the duration comes from the platform's
        // metadata reader, whereas the library takes both from the seek map its extractor builds.
        listener.onSourceInfoRefreshed(durationUs, true);
        callback.onPrepared(this);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        if (!prepared) {
            loader.maybeThrowError();
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return trackGroups;
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams,
                             boolean[] streamResetFlags, long positionUs) {
        for (int i = 0; i < selections.length; i++) {
            if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
                streams[i] = null;
            }
            if (selections[i] != null && streams[i] == null) {
                streams[i] = new TrackSampleStream(selections[i].getSelectedFormat());
                streamResetFlags[i] = true;
            }
        }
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
        // Loading runs from prepare on; there is nothing more to start.
        return false;
    }

    @Override
    public long getBufferedPositionUs() {
        // Gives 0 until the whole resource is read, unlike the library, which reports the latest
        // sample it has buffered.
        return loadingFinished ? C.TIME_END_OF_SOURCE : 0;
    }

    @Override
    public long getNextLoadPositionUs() {
        return loadingFinished ? C.TIME_END_OF_SOURCE : 0;
    }

    @Override
    public long readDiscontinuity() {
        return C.TIME_UNSET;
    }

    @Override
    public long seekToUs(long positionUs) {
        // Returns the position without moving the load or any stream, whereas the library discards
        // or reloads samples to seek.
        return positionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return positionUs;
    }

    // Loader callbacks.

    @Override
    public void onLoadCompleted(ExtractingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        loadingFinished = true;
        eventDispatcher.loadCompleted(loadable.dataSpec, uri, dataSource.getResponseHeaders(), DATA_TYPE_MEDIA,
                elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded);
    }

    @Override
    public void onLoadCanceled(ExtractingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs,
                               boolean released) {
        eventDispatcher.loadCanceled(loadable.dataSpec, uri, dataSource.getResponseHeaders(), DATA_TYPE_MEDIA,
                elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded);
    }

    @Override
    public Loader.LoadErrorAction onLoadError(ExtractingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs,
                                              IOException error, int errorCount) {
        long retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(DATA_TYPE_MEDIA, loadDurationMs, error,
                errorCount);
        Loader.LoadErrorAction action = retryDelayMs == C.TIME_UNSET ? Loader.DONT_RETRY_FATAL
                : Loader.createRetryAction(false, retryDelayMs);
        eventDispatcher.loadError(loadable.dataSpec, uri, dataSource.getResponseHeaders(), DATA_TYPE_MEDIA,
                elapsedRealtimeMs, loadDurationMs, loadable.bytesLoaded, error, !action.isRetry());
        return action;
    }

    /** Reads the resource from its start, recognising the format from the first bytes. */
    final class ExtractingLoadable implements Loader.Loadable {

        final DataSpec dataSpec = new DataSpec(uri);
        volatile long bytesLoaded;
        private volatile boolean canceled;

        @Override
        public void cancelLoad() {
            canceled = true;
        }

        @Override
        public void load() throws IOException {
            bytesLoaded = 0;
            try {
                dataSource.open(dataSpec);
                byte[] buffer = new byte[Math.max(SNIFF_BYTES, Math.min(continueLoadingCheckIntervalBytes, 64 * 1024))];
                int headerLength = 0;
                while (headerLength < SNIFF_BYTES && !canceled) {
                    int read = dataSource.read(buffer, headerLength, SNIFF_BYTES - headerLength);
                    if (read == -1) {
                        break;
                    }
                    headerLength += read;
                }
                bytesLoaded = headerLength;
                if (!prepared) {
                    final Extractor extractor = sniff(buffer, headerLength);
                    if (extractor == null) {
                        // The library throws its UnrecognizedInputFormatException here, a subclass
                        // of IOException; this stub throws a plain IOException.
                        throw new IOException("None of the available extractors could read the stream: " + uri);
                    }
                    final long durationUs = readDurationUs();
                    handler.post(() -> onRecognised(extractor, durationUs));
                }
                while (!canceled) {
                    int read = dataSource.read(buffer, 0, buffer.length);
                    if (read == -1) {
                        break;
                    }
                    bytesLoaded += read;
                }
            } finally {
                dataSource.close();
            }
        }

        private Extractor sniff(byte[] header, int length) {
            for (Extractor extractor : extractors) {
                if (extractor.sniff(header, length)) {
                    return extractor;
                }
            }
            return null;
        }

        private long readDurationUs() {
            String scheme = uri.getScheme();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    retriever.setDataSource(uri.toString(), new HashMap<String, String>());
                } else if (scheme == null || "file".equals(scheme)) {
                    retriever.setDataSource(uri.getPath());
                } else {
                    return C.TIME_UNSET;
                }
                String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return durationMs == null ? C.TIME_UNSET : Long.parseLong(durationMs) * 1000;
            } catch (RuntimeException e) {
                return C.TIME_UNSET;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // Nothing held.
                }
            }
        }
    }

    /** Gives the track's format, then the end of the stream. */
    private final class TrackSampleStream implements SampleStream {
        private final Format format;
        private boolean formatRead;

        TrackSampleStream(Format format) {
            this.format = format;
        }

        @Override
        public boolean isReady() {
            // Always ready, whereas the library is ready only when samples are queued or loading
            // has finished.
            return true;
        }

        @Override
        public void maybeThrowError() throws IOException {
            loader.maybeThrowError();
        }

        @Override
        public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired) {
            if (formatRequired || !formatRead) {
                formatHolder.format = format;
                formatRead = true;
                // -5 and -4 are C.RESULT_FORMAT_READ and C.RESULT_BUFFER_READ; after the format,
                // every read gives the end of the stream with no sample, unlike the library, which
                // returns queued samples or reports that nothing was read.
                return -5;
            }
            buffer.addFlag(DecoderInputBuffer.FLAG_END_OF_STREAM);
            return -4;
        }

        @Override
        public int skipData(long positionUs) {
            return 0;
        }
    }
}
