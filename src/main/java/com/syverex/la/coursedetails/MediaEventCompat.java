/*
 * Copies one MediaV2Event into a flat, serializable object for the lesson learn report body, with
 * one field per source field. Gson's SerializedName sets the JSON key for renamed fields; fields
 * without one use their Java names, and @Keep keeps the class from being removed when the code is
 * minified. The constructor is the only place the fields are filled, apart from extra, which
 * starts as an empty map.
 */
package com.syverex.la.coursedetails;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valvotro.moses2.media.MediaV2Event;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps MediaV2Event to a specific data model for the backend.
 */
@Keep
public class MediaEventCompat implements Serializable {
    @SerializedName("version")
    public String appVersion;
    @SerializedName("sdk_version")
    public String mosesVersion;
    @SerializedName("userid")
    public String userId;
    @SerializedName("os")
    public String platform;
    @SerializedName("os_version")
    public String platformVersion;
    @SerializedName("phone_number")
    public String phoneNumber;
    /**
     * No SerializedName, so the JSON key is the field name itself.
     */
    public String imei;
    public String imsi;
    @SerializedName("dev_id")
    public String deviceId;
    @SerializedName("access")
    public String netType;
    public String url;
    public String online;
    // 事件类型："video"
    public String type;
    @SerializedName("ts")
    public String timestamp;
    @SerializedName("log_id")
    public String uuid;
    // 设备品牌
    public String brand;
    public String channel;
    // 屏幕分辨系率
    public String resolution;
    // 运营商
    public String carrier;
    // 设备型号
    @SerializedName("device_model")
    public String model;
    // 语言环境
    public String language;
    /**
     * Never null here. The constructor adds the event's entries to this new map instead of sharing
     * the event's map.
     */
    public Map<String, Object> extra = new HashMap<>();

    // 在该页面停留时间
    @SerializedName("stay_time")
    public String stayTime;
    // 页面当前停留状态
    public String status;
    // 开始进入页面时间
    @SerializedName("begin_time")
    public String beginTime;
    @SerializedName("point_id")
    public String pointId;
    @SerializedName("point_time")
    public String pointTime;
    // 操作类型
    @SerializedName("oper_type")
    public String action;
    // 操作开始时间
    @SerializedName("start_time")
    public String operationStart;
    // 操作结束时间
    @SerializedName("end_time")
    public String operationEnd;


    /**
     * Both e and e.extra must be non-null, since HashMap.putAll throws NullPointerException for a
     * null map.
     */
    public MediaEventCompat(MediaV2Event e) {
        appVersion = e.appVersion;
        mosesVersion = e.mosesVersion;
        userId = e.userId;
        platform = e.platform;
        platformVersion = e.platformVersion;
        phoneNumber = e.phoneNumber;
        imei = e.imei;
        imsi = e.imsi;
        deviceId = e.deviceId;
        netType = e.netType;
        url = e.url;
        online = e.online;
        type = e.type;
        // The only converted value: the long timestamp becomes its decimal text, so 1500 gives
        // "1500".
        timestamp = Long.toString(e.timestamp);
        uuid = e.uuid;
        brand = e.brand;
        channel = e.channel;
        resolution = e.resolution;
        carrier = e.carrier;
        model = e.model;
        language = e.language;
        extra.putAll(e.extra);

        stayTime = e.stayTime;
        status = e.status;
        beginTime = e.beginTime;
        // Copied as text; VideoProgressStrategy reads this same source field as a whole-number
        // playback position.
        pointId = e.pointId;
        pointTime = e.pointTime;
        action = e.action;
        operationStart = e.operationStart;
        operationEnd = e.operationEnd;

    }
}
