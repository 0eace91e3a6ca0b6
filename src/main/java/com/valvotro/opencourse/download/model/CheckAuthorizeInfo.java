package com.valvotro.opencourse.download.model;

import java.io.Serializable;

/**
 * The dto of the download-permission check: the device, the courses asked for and the commodity
 * type (2 for commodity type "3", else 1).
 */
public class CheckAuthorizeInfo implements Serializable {

    private String deviceId;
    private String courses;
    private int type;

    public CheckAuthorizeInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public CheckAuthorizeInfo(String deviceId, String courses, int type) {
        this.deviceId = deviceId;
        this.courses = courses;
        this.type = type;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCourses() {
        return courses;
    }

    public int getType() {
        return type;
    }
}
