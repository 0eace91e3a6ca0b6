// Stand-in for the media engine's BaseRenderer (com.google.android.exoplayer2.BaseRenderer): state, stream and hooks for subclasses.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

/**
 * Calls the enable hooks in the library's order, but unlike the library checks no state: start or
 * stop out of turn does nothing.
 */
public abstract class BaseRenderer implements Renderer {

    private final int trackType;
    private int index;
    private int state;
    private SampleStream stream;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final void enable(Format[] formats, SampleStream stream, long positionUs, boolean joining, long offsetUs)
            throws ExoPlaybackException {
        state = STATE_ENABLED;
        onEnabled(joining);
        this.stream = stream;
        onStreamChanged(formats, offsetUs);
        onPositionReset(positionUs, joining);
    }

    @Override
    public final void start() {
        if (state == STATE_ENABLED) {
            state = STATE_STARTED;
        }
    }

    @Override
    public final void stop() {
        if (state == STATE_STARTED) {
            state = STATE_ENABLED;
        }
    }

    @Override
    public final void disable() {
        state = STATE_DISABLED;
        stream = null;
        onDisabled();
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        onPositionReset(positionUs, false);
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
        if (stream != null) {
            stream.maybeThrowError();
        }
    }

    @Override
    public void handleMessage(int what, Object object) throws ExoPlaybackException {
    }

    protected void onEnabled(boolean joining) {
    }

    protected void onStreamChanged(Format[] formats, long offsetUs) {
    }

    protected void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
    }

    /** Called when the renderer is disabled. */
    protected void onDisabled() {
    }

    /** The enabled stream, or null. */
    protected final SampleStream getStream() {
        return stream;
    }

    /** Index of the renderer in the player. */
    protected final int getIndex() {
        return index;
    }

    /** Reads from the enabled stream: -5 format read, -4 buffer read, -3 nothing read. */
    protected final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired) {
        // Unlike the library, buffer times are not shifted by the stream offset, and a null stream
        // reads nothing.
        return stream == null ? -3 : stream.readData(formatHolder, buffer, formatRequired);
    }
}
