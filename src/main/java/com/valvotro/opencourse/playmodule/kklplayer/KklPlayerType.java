/*
 * Integer player-type codes that KklVideoPlayerFactory switches on.
 */
package com.valvotro.opencourse.playmodule.kklplayer;

/**
 * 播放器类型规定类
 *
 */

public class KklPlayerType {
    public static final int ARC_VIDEO_PLAYER=1;
    public static final int KSY_VIDEO_PLAYER=2;
}
