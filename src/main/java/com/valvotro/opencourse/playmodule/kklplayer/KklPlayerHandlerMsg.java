/*
 * Handler message codes for the player screen, each paired with an interval value: control-bar
 * refresh 300, hiding controls 6000, progress upload 60000.
 */
package com.valvotro.opencourse.playmodule.kklplayer;

public class KklPlayerHandlerMsg {

    public final static int FREQUENCY_UPDATE_VIDEO_TIME = 300;//刷新控制条频率
    public final static int FREQUENCY_HIDE_PLAYER_OPERATE = 6000;//隐藏界面操作频率
    public final static int FREQUENCY_UPLOAD_VIDEO_PROGRESS = 60000;//上传播放进度频率
    public final static int MSG_UPDATE_VIDEO_TIME = 1;//刷新控制条界面
    public final static int MSG_HIDE_PLAYER_OPERATE = 2;//隐藏界面操作
    public static final int MSG_UPLOAD_VIDEO_PROGRESS = 3;
}
