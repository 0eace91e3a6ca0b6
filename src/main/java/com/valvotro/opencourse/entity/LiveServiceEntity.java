/*
 * One live service provider: a name, empty by default, and its list of streams. getLiveStreams can
 * return null, and LiveInfoData.isInException checks for that on the first provider.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

/**
 * 直播服务提供商
 */
public class LiveServiceEntity extends SerializableMapper {

    /**
     * 服务提供商名称
     */
    private String name = "";

    /**
     * 视频流
     */
    private ArrayList<LiveStreamInfo> liveStreams;

    public String getName() {
        return name;
    }

    public ArrayList<LiveStreamInfo> getLiveStreams() {
        return liveStreams;
    }
}
