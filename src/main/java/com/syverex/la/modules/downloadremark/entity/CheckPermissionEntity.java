/*
 * Serializable bean of five fields with plain getters and setters. @Keep stops code shrinking from
 * removing or renaming the class and its members.
 */
package com.syverex.la.modules.downloadremark.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class CheckPermissionEntity implements Serializable {

    private long   endTime;
    private int    courseId;
    private String deviceId;
    private long   courseExpireTime;
    private String memberId;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCourseExpireTime() {
        return courseExpireTime;
    }

    public void setCourseExpireTime(long courseExpireTime) {
        this.courseExpireTime = courseExpireTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
