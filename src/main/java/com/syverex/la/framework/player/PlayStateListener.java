/*
 * Callbacks that report playback state changes, all but onIdle carrying a position.
 */
package com.syverex.la.framework.player;

public interface PlayStateListener {
    void onIdle();

    void onStart(int position);

    void onEnd(int position);

    void onPrepare(int position);

    void onPause(int position);

    void onError(int position);


}
