/*
 * Plain data describing the playing video, passed from the view to the progress logic. @Keep stops
 * code shrinking from removing or renaming it.
 */
package com.valvotro.opencourse.playmodule.playactivity;

import android.support.annotation.Keep;

@Keep
public class VideoBaseInfo {
    public Long courseId;
    public Long lessonId;
    /**
     * Playback position; null or 0 makes the close step skip.
     */
    public Long currentPosition;
    public String bizType;
    public String videoCacheEntrance;// 视频地址
    public String videoEntrance;// 视频在线地址


    @Override
    public String toString() {
        return "VideoBaseInfo{" +
                "courseId=" + courseId +
                ", lessonId=" + lessonId +
                ", currentPosition=" + currentPosition +
                ", bizType='" + bizType + '\'' +
                ", videoCacheEntrance='" + videoCacheEntrance + '\'' +
                ", videoEntrance='" + videoEntrance + '\'' +
                '}';
    }
}
