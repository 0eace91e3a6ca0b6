// Stand-in for the media engine's ExtractorMediaSource (com.google.android.exoplayer2.source.ExtractorMediaSource) with its
// Factory: one period read by an ExtractorMediaPeriod.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public final class ExtractorMediaSource extends BaseMediaSource implements ExtractorMediaPeriod.Listener {

    /** Builds sources that read through one data source factory with the default extractors. */
    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** Creates a source for the uri. */
        public ExtractorMediaSource createMediaSource(Uri uri) {
            // Unlike the library's Factory, this one has no setters, so every source it builds
            // gets the default extractors and no cache key.
            return new ExtractorMediaSource(uri, dataSourceFactory, new DefaultExtractorsFactory(), null, null);
        }
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final ExtractorsFactory extractorsFactory;
    private final LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
    private TransferListener transferListener;
    private long durationUs = C.TIME_UNSET;
    private boolean seekable;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, MediaSourceEventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        if (eventHandler != null && eventListener != null) {
            addEventListener(eventHandler, eventListener);
        }
    }

    @Override
    protected void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource, TransferListener mediaTransferListener) {
        transferListener = mediaTransferListener;
        refreshSourceInfo(new SinglePeriodTimeline(durationUs, seekable, false, null), null);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        DataSource dataSource = dataSourceFactory.createDataSource();
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        return new ExtractorMediaPeriod(uri, dataSource, extractorsFactory.createExtractors(), loadErrorHandlingPolicy,
                createEventDispatcher(id), this, allocator, null, 1024 * 1024);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((ExtractorMediaPeriod) mediaPeriod).release();
    }

    @Override
    protected void releaseSourceInternal() {
    }

    @Override
    public void onSourceInfoRefreshed(long durationUs, boolean isSeekable) {
        if (durationUs == C.TIME_UNSET) {
            durationUs = this.durationUs;
        }
        if (this.durationUs != durationUs || this.seekable != isSeekable) {
            this.durationUs = durationUs;
            this.seekable = isSeekable;
            refreshSourceInfo(new SinglePeriodTimeline(durationUs, isSeekable, false, null), null);
        }
    }
}
