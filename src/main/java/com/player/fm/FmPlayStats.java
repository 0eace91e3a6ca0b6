package com.player.fm;

/** Playback events of the older FM player, by FM id and position (ms). */
public class FmPlayStats {

    public interface Listener {
        void onSeekStart(int position);

        void onSeekEnd(int position);

        void onPause(String fmId, int position);

        void onItemChanged(String fmId, int position);

        void onProgress(String fmId, int position);

        void onBufferingStart(String fmId, int position);

        void onBufferingEnd(String fmId, int position);

        void onComplete(String fmId, int position);
    }
}
