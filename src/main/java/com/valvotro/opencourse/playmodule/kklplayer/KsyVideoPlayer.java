/*
 * Adapts a KSYMediaPlayer to the KklVideoPlayer interface. initPlayer must run first: it builds
 * the underlying player, hands it to a KklPlayerListener and registers this object for size
 * changes. Before that and after release, calls that need the player do nothing or return 0, false
 * or null. Size changes are relayed to a single OnVideoSizeChangeListener, and getMediaMeta copies
 * connection timings and buffer statistics into a KKLMediaMeta.
 */
package com.valvotro.opencourse.playmodule.kklplayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaMeta;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.misc.KSYQosInfo;

import java.io.IOException;

/**
 * 金山云播放器的代理类
 *
 */

public class KsyVideoPlayer implements IMediaPlayer.OnVideoSizeChangedListener, KklVideoPlayer {

    /**
     * Passed to setBufferSize in initPlayer; being static and non-final, one value serves every
     * instance.
     */
    private static int VIDEOBUFFERSIZE = 3;//视频缓冲区大小

    /**
     * Null before initPlayer and after release; every player call checks it first.
     */
    private KSYMediaPlayer ksyMediaPlayer;
    /**
     * Only one listener is held; each set replaces the last, and null stops relaying.
     */
    private OnVideoSizeChangeListener mOnVideoSizeChangeListener;


    @Override
    public void initPlayer(Context context) {
        // A null context leaves any existing player untouched.
        if (context != null) {
            // Calling initPlayer again releases the old player before building a new one, so one
            // instance never holds two.
            if (ksyMediaPlayer != null) {
                ksyMediaPlayer.release();
                ksyMediaPlayer = null;
            }
            ksyMediaPlayer = new KSYMediaPlayer.Builder(context).build();
            // The listener object is not stored here; it is only given the new player.
            KklPlayerListener kklPlayerListener = new KklPlayerListener();
            kklPlayerListener.initKsyMediaListener(ksyMediaPlayer);
            ksyMediaPlayer.setScreenOnWhilePlaying(true);
            // Registers this object so onVideoSizeChanged can relay sizes to the outer listener.
            ksyMediaPlayer.setOnVideoSizeChangedListener(this);
            ksyMediaPlayer.setBufferSize(VIDEOBUFFERSIZE);
        }
    }


    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        // A holder whose surface is no longer valid is handled like null, detaching the display
        // instead of passing a dead surface on.
        if (surfaceHolder != null && surfaceHolder.getSurface().isValid()) {
            if (ksyMediaPlayer != null) {
                ksyMediaPlayer.setDisplay(surfaceHolder);
            }
        }else {
            if(ksyMediaPlayer!=null){
                ksyMediaPlayer.setDisplay(null);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        // Only width and height are passed on; sarNum and sarDen are not forwarded.
        if (mOnVideoSizeChangeListener != null) {
            mOnVideoSizeChangeListener.onVideoSizeChange(this, width, height);
        }
    }

    @Override
    public void setOnVideoSizeChangeListener(OnVideoSizeChangeListener mOnVideoSizeChangeListener) {
        this.mOnVideoSizeChangeListener = mOnVideoSizeChangeListener;
    }

    @Override
    public void prepareAsync() {
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.prepareAsync();
        }
    }

    @Override
    public void start() {
        // Any exception from start is printed and swallowed, so callers never see a failed start;
        // pause and reset have no such guard.
        try {
            if (ksyMediaPlayer != null) {
                ksyMediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.pause();
        }
    }

    @Override
    public void reset() {
        if (ksyMediaPlayer != null) {
            ksyMediaPlayer.reset();
        }
    }

    @Override
    public void release() {
        if (ksyMediaPlayer != null) {
            // Nulling the field makes later calls no-ops and lets initPlayer build a fresh player.
            ksyMediaPlayer.release();
            ksyMediaPlayer = null;
        }
    }

    @Override
    public void stop() {
        try {
            if (ksyMediaPlayer != null) {
                ksyMediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getDuration() {
        // Returns 0 when there is no player or the query throws.
        long duration = 0;
        try {
            if (ksyMediaPlayer != null) {
                duration = ksyMediaPlayer.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    @Override
    public long getCurrentPosition() {
        long currentPosition = 0;
        try {
            if (ksyMediaPlayer != null) {
                currentPosition = ksyMediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentPosition;
    }

    @Override
    public void setDataSource(String videoUrl) {
        if (ksyMediaPlayer != null) {
            // These timeouts are set again each time a source is assigned.
            ksyMediaPlayer.setTimeout(15, 30);
            try {
                ksyMediaPlayer.setDataSource(videoUrl);
            } catch (IOException e) {
                // The IOException is only printed, so the caller cannot tell that no source was
                // set.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isPlaying(){
        return ksyMediaPlayer!=null&&ksyMediaPlayer.isPlaying()?true:false;
    }

    @Override
    public void seekTo(long position) {
        try {
            // Only positions from 0 to the current duration are passed on: with duration 60000,
            // seekTo(70000) and seekTo(-1) are ignored; while duration reads 0, only seekTo(0)
            // gets through.
            if (ksyMediaPlayer != null && (position >= 0 && position <= ksyMediaPlayer.getDuration())) {
                ksyMediaPlayer.seekTo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reload(String videoUrl) {
        // A null or empty URL is ignored rather than reloading with nothing.
        if (!TextUtils.isEmpty(videoUrl)&&ksyMediaPlayer!=null){
            ksyMediaPlayer.reload(videoUrl, false, KSYMediaPlayer.KSYReloadMode.KSY_RELOAD_MODE_ACCURATE);
        }
    }

    @Override
    public void setUserInfo(int eventType, String date) {

    }

    /**
     * 只有在Meta信息和Qos信息都能取到时才返回结果，否则返回null
     */
    @Override
    public KKLMediaMeta getMediaMeta() {
        KKLMediaMeta kklMediaMeta=null;
        if(ksyMediaPlayer!=null){
            KSYMediaMeta ksyMediaMeta= KSYMediaMeta.parse(ksyMediaPlayer.getMediaMeta());
            // Fields are filled into parsedMeta, but it is published only once QoS info exists;
            // with meta present but QoS null, the timings already copied are dropped and null is
            // returned.
            KKLMediaMeta parsedMeta=new KKLMediaMeta();
            if(ksyMediaMeta!=null){
                parsedMeta.mAnalyzeDnsTime=ksyMediaMeta.getAnalyzeDnsTime();
                parsedMeta.mHttpConnectTime=ksyMediaMeta.getConnectTime();
                parsedMeta.mHttpFirstDataTime=ksyMediaMeta.getFirstDataTime();
                KSYQosInfo ksyInfo=ksyMediaPlayer.getStreamQosInfo();
                if(ksyInfo!=null){
                    parsedMeta.videoBufferByteLength=ksyInfo.videoBufferByteLength;
                    parsedMeta.videoBufferTimeLength=ksyInfo.videoBufferTimeLength;
                    parsedMeta.videoTotalDataSize=ksyInfo.videoTotalDataSize;
                    parsedMeta.totalDataSize=ksyInfo.totalDataSize;
                    // The decode frame rate comes from the player itself, not from the QoS
                    // snapshot.
                    parsedMeta.videoDecodeFramesPerSecond=ksyMediaPlayer.getVideoDecodeFramesPerSecond();
                    kklMediaMeta=parsedMeta;
                }
            }
        }
        return kklMediaMeta;
    }
}
