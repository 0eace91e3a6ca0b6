package com.valvotro.opencourse.playmodule.kklplayer;

/**
 * 规定好播放器统一的视频窗口大小模式
 *
 */

public class KklVideoSizeMode {
    /*当前视频是小窗口*/
    public static final int VIDEO_SIZE_SMALL=1;

    /*当前视频是大窗口*/
    public static final int VIDEO_SIZE_LARGE=2;
}
