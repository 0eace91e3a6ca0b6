// Stand-in for the media engine's PlaybackParameters (com.google.android.exoplayer2.PlaybackParameters).
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    public final float speed;

    /**
     * Unlike the library class, which also takes and keeps a pitch, this stub keeps the speed
     * only.
     */
    public PlaybackParameters(float speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "PlaybackParameters(" + speed + ")";
    }
}
