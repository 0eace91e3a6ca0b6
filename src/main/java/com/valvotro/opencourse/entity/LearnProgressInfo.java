/*
 * Upload form of one progress record, filled field by field by the LearnProgress constructor from
 * a LearnProgressDBInfo. It carries the same values as that row except _id, originType and
 * originId, and has no behaviour of its own. All fields are public and nullable, and nothing here
 * validates them.
 */
package com.valvotro.opencourse.entity;

public class LearnProgressInfo {

    /**
     * 业务类型(播放器调用类型：VIP_COURSE，点播课程；COMMON组件调用类型）
     */
    public String bizType;

    /**
     * 点播课程ID（直播课程，该值为直播课ID）（播放器、组件都采集）
     */
    public Long courseId;

    /**
     * 点播视频使用，当前播放的课节ID（如果点播课程为单课，passport下面video如果有多个文件，值为视频的索引值; 或组件调用替代videoEntrane字段）
     */
    public Long courseLessonId;

    /**
     * 当前播放时间点到下一个采集点的时间点(单位ms) （ N个timeFrom-timeTo）（播放器、组件都采集）
     */
    public Long endTime;

    /**
     * 播放器实时加载到的视频时间点(单位ms)（播放器、组件都采集）
     */
    public Long realTime;

    /**
     * 根据发送日志条件，设置播放器记录的采集点，写入log文件。（如果是直播课程，则为空）（播放器、组件都采集）
     */
    public Long startTime;

    /**
     * 来源类型（取值范围：ANDROID-Android客户端，IOS-IOS客户端，H5-网页）
     */
    public String sourceType;

    /**
     * 标识所有使用该对象传参的UUID
     */
    public String uuid;

    /**
     * 在线播放
     */
    public String online;

    /**
     * 用于判断点播课程视频（被本地缓存打断）是否使用了本地缓存  传 1代表打开缓存 传 0代表关闭缓存
     */
    public String videoEntrance;

    /**
     * 用于判断点播课程视频（被服务端抵挡）是否使用了本地缓存
     */
    public String videoCacheEntrance;
}
