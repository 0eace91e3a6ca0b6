/*
 * Maps a KklPlayerType code to a new player: 1 builds a TalmeRexPlayer, 2 builds a KsyVideoPlayer,
 * and any other value returns null; each call builds a fresh instance.
 */
package com.valvotro.opencourse.playmodule.kklplayer;

/**
 * 播放器的工厂模式
 *
 */

public class KklVideoPlayerFactory {
    public static KklVideoPlayer getInsance(int kklPlayerType){
        KklVideoPlayer kklVideoPlayer=null;
        if(KklPlayerType.ARC_VIDEO_PLAYER==kklPlayerType){
            kklVideoPlayer=new TalmeRexPlayer();
        }else if(KklPlayerType.KSY_VIDEO_PLAYER==kklPlayerType){
            kklVideoPlayer=new KsyVideoPlayer();
        }
        return kklVideoPlayer;
    }
}
