/*
 * Holds one shared, mutable set of player settings: which player type to use, the video URL, two
 * arc ids, whether an HTTP server is needed, and a cache-entrance tag. getInsance creates the
 * instance on first use by calling updatePrams with defaults, and updatePrams overwrites every
 * field in one call.
 */
package com.valvotro.opencourse.playmodule.kklplayer;

/**
 * 播放器切换类
 *
 */

public class KklPlayerParam {
    private static KklPlayerParam kklPlayerParam;
    public String arc_content_id;
    public String arc_custom_id;
    public String videoUrl;
    public int kklPlayerType=KklPlayerType.ARC_VIDEO_PLAYER;
    public boolean isNeedHttpServer = false;
    public boolean isNeedChangePlayer=false;
    public String videoCacheEntrance="-1";

    public static KklPlayerParam getInsance(){
        if(kklPlayerParam==null){
            synchronized (KklPlayerParam.class){
                if(kklPlayerParam==null){
                    updatePrams(KklPlayerType.ARC_VIDEO_PLAYER,false,"","","","-1");
                }
            }
        }
        return kklPlayerParam;
    }

    public static void updatePrams(int kklPlayerType,boolean isNeedHttpServer,String videoUrl,
                                   String arc_custom_id,String arc_content_id,String videoCacheEntrance){
        if(kklPlayerParam==null){
            kklPlayerParam=new KklPlayerParam();
        }
        // With stored type 1 and an update passing 2, isNeedChangePlayer becomes true; this method
        // only ever sets it to true, so it stays true through later same-type updates.
        if(kklPlayerParam.kklPlayerType!=kklPlayerType){
            kklPlayerParam.isNeedChangePlayer=true;
        }
        kklPlayerParam.kklPlayerType=kklPlayerType;
        kklPlayerParam.isNeedHttpServer=isNeedHttpServer;
        kklPlayerParam.videoUrl=videoUrl;
        kklPlayerParam.arc_content_id=arc_content_id;
        kklPlayerParam.arc_custom_id=arc_custom_id;
        kklPlayerParam.videoCacheEntrance=videoCacheEntrance;
    }
}
