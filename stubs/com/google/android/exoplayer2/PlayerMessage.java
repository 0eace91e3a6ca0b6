// Stand-in for the media engine's PlayerMessage: a typed payload delivered to a renderer on the playback thread.
package com.google.android.exoplayer2;

public final class PlayerMessage {

    private final ExoPlayerImplInternal internalPlayer;
    private final Renderer target;
    private int type;
    private Object payload;

    PlayerMessage(ExoPlayerImplInternal internalPlayer, Renderer target) {
        this.internalPlayer = internalPlayer;
        this.target = target;
    }

    /** Sets the message type. */
    public PlayerMessage setType(int type) {
        this.type = type;
        return this;
    }

    /** Sets the payload. */
    public PlayerMessage setPayload(Object payload) {
        this.payload = payload;
        return this;
    }

    /** Sends the message. */
    public PlayerMessage send() {
        internalPlayer.sendMessage(this);
        return this;
    }

    Renderer getTarget() {
        return target;
    }

    int getType() {
        return type;
    }

    Object getPayload() {
        return payload;
    }
}
