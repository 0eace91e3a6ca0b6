/*
 * Holds the details of one live stream: a name, pull server host, stream key and code, plus a
 * checked flag, all behind plain getters and setters. The string fields start empty rather than
 * null.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class LiveStreamInfo extends SerializableMapper {

    private String name = "";
    private String pullServerHost = "";
    private String streamKey = "";
    private String code = "";

    public String getName() {
        return name;
    }

    public String getPullServerHost() {
        return pullServerHost;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPullServerHost(String pullServerHost) {
        this.pullServerHost = pullServerHost;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }

    /**
     * This field has no initializer, so it reads false until setCheck is called. Its getter and
     * setter drop the "is" from the field name.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
