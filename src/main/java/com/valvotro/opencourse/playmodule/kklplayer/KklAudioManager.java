/*
 * Requests music-stream audio focus through a lazily fetched static AudioManager, then asks the FM
 * player service to stop. releaseAudioFocus abandons focus and clears the cached manager, so the
 * next request fetches it again.
 */
package com.valvotro.opencourse.playmodule.kklplayer;

import android.content.Context;
import android.media.AudioManager;

import com.syverex.la.fm.FMPlayerService;
import com.valvotro.opencourse.ui.MstApplication;

public class KklAudioManager {

    private static AudioManager mAudioManeger;

    public static void getAudioFocus() {

        if (mAudioManeger == null) {
            mAudioManeger = (AudioManager) MstApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }
        mAudioManeger.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        FMPlayerService.requestStop(MstApplication.getInstance());
    }

    public static void releaseAudioFocus() {

        if (mAudioManeger != null) {
            mAudioManeger.abandonAudioFocus(null);
            mAudioManeger = null;
        }
    }
}
