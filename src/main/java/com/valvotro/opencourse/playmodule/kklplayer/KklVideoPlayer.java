package com.valvotro.opencourse.playmodule.kklplayer;

import android.content.Context;
import android.view.SurfaceHolder;

/**
 * 抽象出来播放器的接口，针对接口的一些改写
 *
 */

public interface KklVideoPlayer {
    /*初始化KklVideoPlayer*/
    void initPlayer(Context context);

    /**
     * 给播放器增加Surface
     * @param surfaceHolder
     */
    void setDisplay(SurfaceHolder surfaceHolder);

    /**
     *  准备播放
     */
    void prepareAsync();

    /**
     * 开始播放
     */
    void start();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 释放播放资源
     */
    void release();

    /**
     * 重置播放
     */
    void reset();

    /**
     * 获取当前的播放时间
     */
    long getCurrentPosition();

    /**
     *  设置当前的播放时间
     */
    void seekTo(long position);

    /**
     * 获取当前视频总时长
     * @return
     */
    long getDuration();

    /**
     * 获取当前视频是正在播放
     * @return
     */
    boolean isPlaying();

    /**
     * 设置播放源
     */
    void setDataSource(String videoUrl);

    /**
     * 设置视频的用户信息
     */
    void setUserInfo(int eventType, String date);

    /**
     * @param mOnVideoSizeChangeListener 当视频大小变化时设置的监听器
     */
    void setOnVideoSizeChangeListener(OnVideoSizeChangeListener mOnVideoSizeChangeListener);

    /**
     * @param videoUrl 重新加载视频，当视频发生错误异常的情况下
     */
    void reload(String videoUrl);

    /**
     * 获取视频的Meta 数据信息
     * @return 当前播放视频的Meta信息
     */
    KKLMediaMeta getMediaMeta();

    /**
     * 视频大小变化的监听
     */
    interface OnVideoSizeChangeListener {
        /**
         * player is the KklVideoPlayer wrapper itself, not the underlying engine, so listeners can
         * compare it with the wrapper they hold. KsyVideoPlayer forwards only width and height and
         * drops the two extra values its engine reports.
         */
        void onVideoSizeChange(KklVideoPlayer player, int width, int height);
    }

}
