/*
 * Response to a video progress post: an error code and message, a success flag and a
 * VideoProgressData payload.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 播放视频时候POST返回实体数据
 */
public class VideoProgressResponseMapper implements Serializable {

    public String errorCode;
    public String errMsg;
    public VideoProgressData data;
    public Boolean success;
}
