/*
 * Puts ArcMediaPlayer behind the KklVideoPlayer interface. initPlayer creates a player, replacing
 * any earlier one, configures it and attaches a KklPlayerListener so engine events reach EventBus.
 * Video size changes go to the single listener registered through setOnVideoSizeChangeListener.
 * While no player exists (before initPlayer or after release), control methods do nothing and
 * queries return 0 or false.
 */
package com.valvotro.opencourse.playmodule.kklplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.talmerex.MediaPlayer.ArcMediaPlayer;

import java.io.IOException;

/**
 * @Description 视频播放器ArcVideo播放器
 */
public class TalmeRexPlayer implements ArcMediaPlayer.OnVideoSizeChangedListener, KklVideoPlayer {
    private ArcMediaPlayer arcMediaPlayer = null;
    private OnVideoSizeChangeListener mOnVideoSizeChangeListener;

    @Override
    public void initPlayer(Context context) {


        // A null context leaves any existing player untouched.
        if (context != null) {
            // The previous player is released before a new one is created, so this wrapper holds
            // only one player instance.
            if (arcMediaPlayer != null) {
                arcMediaPlayer.release();
                arcMediaPlayer = null;
            }
            arcMediaPlayer = new ArcMediaPlayer();
            arcMediaPlayer.setConfigFile(context, context.getFilesDir().getAbsolutePath() + "/MV3Plugin.ini");
            arcMediaPlayer.validate(context, "YOUR_APP_ID", "YOUR_APP_KEY", "YOUR_APP_SECRET");
            // The KklPlayerListener object is not kept; only the listeners it registers on the
            // player remain.
            new KklPlayerListener().initArcMediaListener(arcMediaPlayer);
            //屏幕唤醒
            arcMediaPlayer.setScreenOnWhilePlaying(true);
            //开启硬解
            arcMediaPlayer.setHardwareMode(true);
            // Registered after KklPlayerListener's size listener, whose body is empty; size
            // changes reach mOnVideoSizeChangeListener through onVideoSizeChanged below.
            arcMediaPlayer.setOnVideoSizeChangedListener(this);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        // A null holder or an invalid surface detaches the display, instead of handing the player
        // an unusable surface.
        if (surfaceHolder == null || !surfaceHolder.getSurface().isValid()) {
            if (arcMediaPlayer != null) {
                arcMediaPlayer.setDisplay(null);
            }
        } else {
            if (arcMediaPlayer != null) {
                arcMediaPlayer.setDisplay(surfaceHolder);
            }
        }

    }
    /**
     * Forwards the size with this wrapper as the source; with no listener set, the change is
     * dropped.
     */
    public void onVideoSizeChanged(ArcMediaPlayer arcMediaPlayer, int width, int height) {
        if (mOnVideoSizeChangeListener != null) {
            mOnVideoSizeChangeListener.onVideoSizeChange(this, width, height);
        }
    };

    @Override
    public void setOnVideoSizeChangeListener(OnVideoSizeChangeListener onVideoSizeChangeListener) {
        mOnVideoSizeChangeListener = onVideoSizeChangeListener;
    }

    @Override
    public void prepareAsync() {
        if (arcMediaPlayer != null) {
            arcMediaPlayer.prepareAsync();
        }
    }

    @Override
    public void start() {
        if (arcMediaPlayer != null) {
            arcMediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (arcMediaPlayer != null) {
            arcMediaPlayer.pause();
        }
    }

    @Override
    public void reset() {
        if (arcMediaPlayer != null) {
            Log.d("TalmeRexPlayer", "reset");
            arcMediaPlayer.reset();
        }
    }

    @Override
    public void release() {
        if (arcMediaPlayer != null) {
            arcMediaPlayer.release();
            // Clearing the field turns every later call into a no-op until initPlayer builds a new
            // player.
            arcMediaPlayer = null;
        }
    }

    @Override
    public void stop() {
        if (arcMediaPlayer != null) {
            arcMediaPlayer.stop();
        }
    }

    @Override
    public long getDuration() {
        long result = 0;
        if (arcMediaPlayer != null) {
            result = arcMediaPlayer.getDuration();
        }
        return result;
    }

    @Override
    public long getCurrentPosition() {
        long result = 0;
        if (arcMediaPlayer != null) {
            result = arcMediaPlayer.getCurrentPosition();
        }
        return result;
    }

    @Override
    public void setDataSource(String datasource) {
        // An IOException is printed and swallowed, so the caller is not told the source was
        // rejected.
        try {
            if (arcMediaPlayer != null) {
                arcMediaPlayer.setDataSource(datasource);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        return arcMediaPlayer != null && arcMediaPlayer.isPlaying();
    }

    @Override
    public void reload(String url) {

    }

    @Override
    public void seekTo(long l) {
        // Out-of-range targets are ignored: -1, or any value above the duration, does nothing. An
        // in-range value is narrowed to int, so 90000 is passed as 90000.
        if (arcMediaPlayer != null && l >= 0 && l <= arcMediaPlayer.getDuration()) {
            arcMediaPlayer.seekTo((int) l);
        }
    }

    @Override
    public void setUserInfo(int type, String info) {
        // A null or empty info string is not passed to the player.
        if (!TextUtils.isEmpty(info) && arcMediaPlayer != null) {
            arcMediaPlayer.setUserInfo(type, info);
        }
    }

    @Override
    public KKLMediaMeta getMediaMeta() {
        return null;
    }

}
