// Stand-in for the media engine's DebugTextViewHelper (com.google.android.exoplayer2.ui.DebugTextViewHelper): writes the
// player's state into a TextView whenever it changes, once started.
package com.google.android.exoplayer2.ui;

import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class DebugTextViewHelper implements Player.EventListener {

    private final SimpleExoPlayer player;
    private final TextView textView;
    private boolean started;

    public DebugTextViewHelper(SimpleExoPlayer player, TextView textView) {
        this.player = player;
        this.textView = textView;
    }

    /** Starts writing the state. */
    public final void start() {
        if (!started) {
            started = true;
            player.addListener(this);
            updateText();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        updateText();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        updateText();
    }

    /**
     * Text is rewritten only on state changes and discontinuities, so the position shown stands
     * still between them; the library also refreshes once a second and adds format and decoder
     * lines.
     */
    private void updateText() {
        textView.setText("playWhenReady:" + player.getPlayWhenReady() + " playbackState:" + stateName(player.getPlaybackState())
                + " window:" + player.getCurrentWindowIndex() + " position:" + player.getCurrentPosition() + "ms");
    }

    private static String stateName(int state) {
        switch (state) {
            case Player.STATE_BUFFERING:
                return "buffering";
            case Player.STATE_READY:
                return "ready";
            case Player.STATE_ENDED:
                return "ended";
            case Player.STATE_IDLE:
                return "idle";
            default:
                return "unknown";
        }
    }
}
