// Stand-in for the media engine's Renderer (com.google.android.exoplayer2.Renderer), driven by the stand-in player's playback thread.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public interface Renderer {

    int STATE_DISABLED = 0;
    int STATE_ENABLED = 1;
    int STATE_STARTED = 2;

    /** Track type: 1 audio, 2 video. */
    int getTrackType();

    void setIndex(int index);

    /** One of the STATE_ values. */
    int getState();

    /** 4 when the format is handled, 0 when not. */
    int supportsFormat(Format format);

    void enable(Format[] formats, SampleStream stream, long positionUs, boolean joining, long offsetUs)
            throws ExoPlaybackException;

    void start();

    void stop();

    void disable();

    void resetPosition(long positionUs) throws ExoPlaybackException;

    void maybeThrowStreamError() throws IOException;

    /** Whether the renderer can render at the current position. */
    boolean isReady();

    /** Whether the renderer has ended. */
    boolean isEnded();

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    /** A message sent through the player (1 surface, 2 volume, 4 scaling mode, others own). */
    void handleMessage(int what, Object object) throws ExoPlaybackException;
}
