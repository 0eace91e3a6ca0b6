// Stand-in for the media engine's BaseMediaSource (com.google.android.exoplayer2.source.BaseMediaSource): keeps the
// listeners and the player, and hands on timelines.
package com.google.android.exoplayer2.source;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource implements MediaSource {

    private final ArrayList<SourceInfoRefreshListener> sourceInfoListeners = new ArrayList<>();
    private final CopyOnWriteArrayList<MediaSourceEventListener.EventDispatcher.ListenerAndHandler> eventListeners =
            new CopyOnWriteArrayList<>();
    private ExoPlayer player;
    private Timeline timeline;
    private Object manifest;

    /** Starts the source for the player. */
    protected abstract void prepareSourceInternal(ExoPlayer player, boolean isTopLevelSource,
                                                  TransferListener mediaTransferListener);

    /** Releases what prepareSourceInternal started. */
    protected abstract void releaseSourceInternal();

    /** Hands a new timeline to every listener. */
    protected final void refreshSourceInfo(Timeline timeline, Object manifest) {
        this.timeline = timeline;
        this.manifest = manifest;
        for (SourceInfoRefreshListener listener : new ArrayList<>(sourceInfoListeners)) {
            listener.onSourceInfoRefreshed(this, timeline, manifest);
        }
    }

    /** A dispatcher of load events to the listeners added to this source. */
    protected final MediaSourceEventListener.EventDispatcher createEventDispatcher(MediaPeriodId mediaPeriodId) {
        return new MediaSourceEventListener.EventDispatcher(eventListeners, mediaPeriodId);
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        eventListeners.add(new MediaSourceEventListener.EventDispatcher.ListenerAndHandler(handler, eventListener));
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        for (MediaSourceEventListener.EventDispatcher.ListenerAndHandler entry : eventListeners) {
            if (entry.listener == eventListener) {
                eventListeners.remove(entry);
            }
        }
    }

    @Override
    public final void prepareSource(ExoPlayer player, boolean isTopLevelSource, SourceInfoRefreshListener listener,
                                    TransferListener mediaTransferListener) {
        sourceInfoListeners.add(listener);
        // Unlike the library, which rejects a later call that passes a different player, this stub
        // keeps the first player and ignores any other one without a check.
        if (this.player == null) {
            this.player = player;
            prepareSourceInternal(player, isTopLevelSource, mediaTransferListener);
        } else if (timeline != null) {
            listener.onSourceInfoRefreshed(this, timeline, manifest);
        }
    }

    @Override
    public final void releaseSource(SourceInfoRefreshListener listener) {
        sourceInfoListeners.remove(listener);
        if (sourceInfoListeners.isEmpty()) {
            player = null;
            timeline = null;
            manifest = null;
            releaseSourceInternal();
        }
    }
}
