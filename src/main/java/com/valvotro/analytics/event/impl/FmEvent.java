/*
 * Playback analytics event of type 2 whose Expose-marked string fields form its payload. toString
 * renders them as JSON through the Gson held in FmEventSerializer.
 */
package com.valvotro.analytics.event.impl;

import com.google.gson.annotations.Expose;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotro.analytics.event.Event;
import com.valvotro.analytics.event.EventSerializer;
import com.valvotro.analytics.event.EventType;

import java.io.Serializable;

/**
 * 用于跟踪播放行为的事件.
 */
@EventType(FmEvent.EVENT_TYPE)
@EventSerializer(FmEvent.FmEventSerializer.class)
public class FmEvent extends Event implements Serializable {
    public static final int EVENT_TYPE = 2;
    //播放事件类型
    @Expose
    public String type;
    //播放内容id
    @Expose
    public String fm_id;
    //访问时间戳
    @Expose
    public String ts;
    //播放状态
    @Expose
    public String status;
    //交互时长
    @Expose
    public String stay_time;
    //播放起始时间
    @Expose
    public String begin_time;
    //定点播放时间id
    @Expose
    public String point_time_id;
    //定点播放时间戳
    @Expose
    public String point_time;

    //接入类型
    @Expose
    public String access;

    public FmEvent() {
        super();
    }

    /**
     * Every value, timestamps and durations included, is a String and is stored unchanged.
     */
    public FmEvent(String type, String fm_id, String ts, String status, String stay_time, String begin_time, String point_time_id, String point_time, String access) {
        this.type = type;
        this.fm_id = fm_id;
        this.ts = ts;
        this.status = status;
        this.stay_time = stay_time;
        this.begin_time = begin_time;
        this.point_time_id = point_time_id;
        this.point_time = point_time;
        this.access = access;
    }

    @Override
    public String toString() {
        // Gson skips fields lacking Expose, so inherited Event fields such as user id, flags and
        // record id never appear. Null payload fields are left out as well, which is Gson's
        // default.
        return FmEventSerializer.gson.toJson(this);
    }

    public static class FmEventSerializer {
        private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
