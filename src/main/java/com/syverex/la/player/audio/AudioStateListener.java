/*
 * Turns the player's generic callback interface into a few hooks that subclasses override. Only
 * onStateChanged does any work: it maps each numeric state to hooks and records the first start in
 * the public started flag. It also remembers the previous state, so a move from state 2 into state
 * 3 can be reported. Every other listener method and every hook is an empty default.
 */
package com.syverex.la.player.audio;

import android.support.annotation.NonNull;

import la.syverex.player.PlayerError;
import la.syverex.player.PlayerListener;

public class AudioStateListener implements PlayerListener {
    /**
     * Set the first time state 3 arrives, so onFirstStart runs once. It is public, so a caller can
     * reset it to get onFirstStart again.
     */
    public boolean started;

    @Override
    public void onCurrentPositionChanged(int position) {

    }

    @Override
    public void onBufferChanged(int bufferProgress) {

    }

    @Override
    public void onError(@NonNull PlayerError error) {

    }

    @Override
    public void onDurationChanged(int duration) {

    }

    @Override
    public void onVolumeChanged(int volumeProgress) {

    }

    @Override
    public void onSeekableChanged(boolean isSeekable) {

    }

    @Override
    public void onSeekComplete() {

    }

    /**
     * The previous state seen by onStateChanged. It starts at 0, so the very first state 3 never
     * counts as coming from state 2.
     */
    private int lastState;

    @Override
    public void onStateChanged(int state, boolean playWhenReady) {

        // States other than 1 to 4 fire no hook, but they still update lastState below.
        switch (state) {
            case 3:
                // onFirstStart runs before onPlaying or onPaused, so a subclass sees the first
                // start before the playing flag.
                if (!started) {
                    started = true;
                    onFirstStart();
                }

                if (playWhenReady) {
                    onPlaying();
                } else {
                    onPaused();
                }

                // Example: state 2 then state 3 with playWhenReady true calls onPlaying and then
                // onPlayStateChanged(true). State 3 then state 3 calls onPlaying only.
                if (lastState == 2) {
                    onPlayStateChanged(playWhenReady);
                }
                break;
            case 2:
                // The hook receives playWhenReady unchanged as its argument.
                onLoadingChanged(playWhenReady);
                break;
            case 4:
                onCompleted();
                break;
            case 1:
                onStopped();
                break;
        }

        // Updated after the switch, so the check under state 3 sees the state from before this
        // call.
        lastState = state;
    }

    public void onStopped(){

    }

    public void onCompleted(){

    }

    public void onPaused(){

    }

    public void onFirstStart(){

    }

    public void onPlaying(){

    }

    public void onLoadingChanged(boolean isLoading){

    }

    public void onPlayStateChanged(boolean isPlaying){

    }

}
