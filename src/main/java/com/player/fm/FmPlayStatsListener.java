package com.player.fm;

import com.valvotro.moses2.media.MediaTracker;

import java.util.HashMap;

/**
 * Forwards the older FM player's events to a MediaTracker session (type 3, as the newer
 * PlayStatsListener does). A session starts when an FM becomes the current item and ends on
 * completion or when another FM takes its place.
 */
public class FmPlayStatsListener implements FmPlayStats.Listener {
    private MediaTracker session;

    @Override
    public void onItemChanged(String fmId, int position) {
        if (session != null) {
            session.onQuit(position);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("source_code", "Android");
        params.put("fm_id", fmId);
        session = MediaTracker.createTracker(3, params);
    }

    @Override
    public void onSeekStart(int position) {
        if (session != null) {
            session.onSeekStart(position);
        }
    }

    @Override
    public void onSeekEnd(int position) {
        if (session != null) {
            session.onSeekEnd(position);
        }
    }

    @Override
    public void onPause(String fmId, int position) {
        if (session != null) {
            session.onPlayWhenReadyChanged(false, position);
        }
    }

    @Override
    public void onProgress(String fmId, int position) {
        if (session != null) {
            session.onProgress(position);
        }
    }

    @Override
    public void onBufferingStart(String fmId, int position) {
        if (session != null) {
            session.onBufferStart(position);
        }
    }

    @Override
    public void onBufferingEnd(String fmId, int position) {
        if (session != null) {
            session.onBufferEnd(position);
        }
    }

    @Override
    public void onComplete(String fmId, int position) {
        if (session != null) {
            session.onComplete(position);
            session = null;
        }
    }
}
