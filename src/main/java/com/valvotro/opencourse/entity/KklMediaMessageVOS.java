/*
 * Parcelable carrier of playback tracking values (course, lesson, time points, cache flags and a
 * shared uuid) for passing between Android components. writeToParcel and the Parcel constructor
 * move only the seven string fields, in one fixed order. CREATOR rebuilds instances through that
 * constructor.
 */
package com.valvotro.opencourse.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KklMediaMessageVOS implements Parcelable {

    /**
     * 业务类型(播放器调用类型：VIP_COURSE，点播课程；COMMON组件调用类型）
     */
    public String bizType;

    /**
     * 访问内容ID（如果组件调用，值为null）
     */
    public String originId;

    /**
     * 原始类型（取值范围：COURSE-点播课程，LIVE-直播课程，ACTIVITY-运营活动, COMMON-组件调用）
     */
    public String originType;

    /**
     * 来源类型（取值范围：ANDROID-Android客户端，IOS-IOS客户端，H5-网页）
     */
    public String sourceType;

    /**
     * 点播视频使用，当前播放的课节ID（如果点播课程为单课，passport下面video如果有多个文件，值为视频的索引值; 或组件调用替代videoEntrane字段）
     */
    public Long lessonId;

    /**
     * 播放器实时加载到的视频时间点(单位ms)（播放器、组件都采集）
     */
    public Long realTime;

    /**
     * 当前播放时间点到下一个采集点的时间点(单位ms) （ N个timeFrom-timeTo）（播放器、组件都采集）
     */
    public Long timeFrom;

    /**
     * 根据发送日志条件，设置播放器记录的采集点，写入log文件。（如果是直播课程，则为空）（播放器、组件都采集）
     */
    public Long timeTo;

    /**
     * 标识所有使用该对象传参的UUID
     */
    public String uuid;

    /**
     * 点播课程ID（直播课程，该值为直播课ID）（播放器、组件都采集）
     */
    public Long courseId;

    /**
     * 用于判断点播课程视频（被本地缓存打断）是否使用了本地缓存  传 1代表打开缓存 传 0代表关闭缓存
     */
    public String videoEntrance = "0";

    /**
     * 用于判断点播课程视频（被服务端抵挡）是否使用了本地缓存
     */
    public String videoCacheEntrance = "-1";

    /**
     * 是否正在播放，默认否
     */
    public Boolean isPlaying = false;


    /**
     * Leaves the numeric fields null and keeps the defaults: videoEntrance "0", videoCacheEntrance
     * "-1" and isPlaying false.
     */
    public KklMediaMessageVOS() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: bizType, originId, originType, sourceType,
     * videoEntrance, videoCacheEntrance, uuid. Adding or reordering a field on one side without
     * the other shifts every later value into the wrong field.
     */
    protected KklMediaMessageVOS(Parcel in) {
        bizType = in.readString();
        originId = in.readString();
        originType = in.readString();
        sourceType = in.readString();
        videoEntrance = in.readString();
        videoCacheEntrance = in.readString();
        uuid = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bizType);
        dest.writeString(originId);
        dest.writeString(originType);
        dest.writeString(sourceType);
        dest.writeString(videoEntrance);
        dest.writeString(videoCacheEntrance);
        dest.writeString(uuid);
    }

    /**
     * Android looks up this static field named CREATOR to unmarshal the type; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<KklMediaMessageVOS> CREATOR = new Creator<KklMediaMessageVOS>() {
        @Override
        public KklMediaMessageVOS createFromParcel(Parcel in) {
            return new KklMediaMessageVOS(in);
        }

        @Override
        public KklMediaMessageVOS[] newArray(int size) {
            return new KklMediaMessageVOS[size];
        }
    };
}
