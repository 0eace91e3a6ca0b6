// Stand-in for the media engine's PlaybackParameters (shrunk name `p`).
package com.google.android.exoplayer2;

public final class p {

    public final float speed;

    public p(float speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "PlaybackParameters(" + speed + ")";
    }
}
