/*
 * Integer codes for the player screen's state: the active gesture adjustment (0–3), then the
 * ordinary, buffering and error states (4–14).
 */
package com.valvotro.opencourse.playmodule.kklplayer;

/**
 * RESOURCE_NOT_TRUE_CODE is an error code, not a state, so it is kept outside the 0–14 sequence
 * and must not be compared against the state values.
 */
public class KklPlayerAdjustType {

    /** 初始化时没有手势调节 */
    public final static int PLAYER_NONE_ADJUST = 0;
    /** 调节播放亮度 */
    public final static int PLAYER_BRIGHT_ADJUST = 1;
    /** 调节播放音量 */
    public final static int PLAYER_VOLUME_ADJUST = 2;
    /** 调整进度 */
    public final static int PLAYER_PROGRESS_ADJUST = 3;
    /**播放界面常态*/
    public final static int PLAYER_STATUS_OVER = 4;
    /**初始化开始时缓冲*/
    public final static int PLAYER_INIT_BUFFERING_UPDATE = 5;
    /**播放失败的类型*/
    public final static int PLAYER_PLAY_FAILED = 6;
    /**网路失败的类型*/
    public final static int PLAYER_NET_ERR = 7;
    /**网路失败的类型,用户被顶*/
    public final static int PLAYER_NET_ERR_RELOGIN = 8;
    /**网路失败的类型,用户未购买*/
    public final static int PLAYER_NET_ERR_NO_BUY = 9;
    /**网路失败的类型,用户资源不存在*/
    public final static int PLAYER_NET_ERR_NO_EXIST = 10;
    /** 正常播放过程中拖动缓冲*/
    public final static int PLAYER_SEEK_BUFFERING_UPDATE = 11;
    /** 正常播放过程中搜索下一帧*/
    public final static int PLAYER_PROGRESS_FORWARD = 12;
    /** 正常播放过程中搜索前一帧*/
    public final static int PLAYER_PROGRESS_BACKWARD = 13;
    /**资源无效*/
    public final static int RESOURCE_NOT_TRUE = 14;
    /**资源无效时的错误码*/
    public final static int RESOURCE_NOT_TRUE_CODE = 10101011;

}
