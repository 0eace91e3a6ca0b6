// Stand-in for the media engine's HandlerWrapper (shrunk name `util.j`) around the playback thread's Handler.
package com.google.android.exoplayer2.util;

import android.os.Handler;

public final class j {

    private final Handler handler;

    public j(Handler handler) {
        this.handler = handler;
    }

    /** Sends an empty message with the given what. */
    public boolean a(int what) {
        return handler.sendEmptyMessage(what);
    }
}
