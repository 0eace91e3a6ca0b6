// Stand-in for the media engine's HandlerWrapper (com.google.android.exoplayer2.util.HandlerWrapper) around the playback
// thread's Handler.
package com.google.android.exoplayer2.util;

import android.os.Handler;

public final class HandlerWrapper {

    private final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /** Sends an empty message with the given what. */
    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }
}
