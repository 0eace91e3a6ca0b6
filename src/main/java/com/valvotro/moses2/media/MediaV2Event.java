/*
 * Holds one media play record as a flat set of public fields, each also reachable through a getter
 * and setter, with @Category and @Feature annotations on the class. An instance is either built
 * empty and filled field by field, or built in one call through the full constructor, which copy()
 * reuses so the copy owns a separate extra map. Fields marked @Expose are the ones a Gson instance
 * set up to require that annotation will serialize. Apart from id, timestamp and extra, every
 * value is a string, including times such as beginTime and stayTime.
 */
package com.valvotro.moses2.media;

import com.google.gson.annotations.Expose;
import com.valvotro.moses2.event.Category;
import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.event.Feature;

import java.util.HashMap;
import java.util.Map;

/**
 * A media play event (video, audio, live).
 * Stored by MediaV2EventDao in table "MEDIA_V2_EVENT"; the fields follow its columns.
 */
@Category("media")
@Feature(Event.FEATURE_HANDLED_IN_MAIN_PROCESS)
public class MediaV2Event extends Event {

    public Long id;
    @Expose public String appVersion;
    @Expose public String mosesVersion;
    @Expose public String userId;
    @Expose public String platform;
    @Expose public String platformVersion;
    @Expose public String phoneNumber;
    @Expose public String imei;
    @Expose public String imsi;
    @Expose public String deviceId;
    @Expose public String netType;
    @Expose public String url;
    @Expose public String online;
    @Expose public String type;
    /**
     * A primitive, so it is 0 rather than null on an event built with the no-arg constructor and
     * never set; every other value field here can be null.
     */
    @Expose public long timestamp;
    @Expose public String uuid;
    @Expose public String brand;
    @Expose public String channel;
    @Expose public String resolution;
    @Expose public String carrier;
    @Expose public String model;
    @Expose public String language;
    /**
     * Starts as an empty map so a no-arg instance can take entries at once; setExtra and direct
     * writes can still make it null, and copy() needs it non-null because it passes it to new
     * HashMap.
     */
    @Expose public Map<String, Object> extra = new HashMap<>();
    @Expose public String stayTime;
    @Expose public String status;
    @Expose public String beginTime;
    @Expose public String pointId;
    @Expose public String pointTime;
    @Expose public String action;
    @Expose public String operationStart;
    @Expose public String operationEnd;

    /**
     * Leaves every field at its default: strings and id null, timestamp 0 and extra an empty map,
     * to be filled by the setters or by direct field writes.
     */
    public MediaV2Event() {
    }

    /**
     * Parameters follow the field order exactly, the same order copy() passes them in, so adding a
     * field means changing both this signature and that call.
     */
    public MediaV2Event(Long id,
            String appVersion,
            String mosesVersion,
            String userId,
            String platform,
            String platformVersion,
            String phoneNumber,
            String imei,
            String imsi,
            String deviceId,
            String netType,
            String url,
            String online,
            String type,
            long timestamp,
            String uuid,
            String brand,
            String channel,
            String resolution,
            String carrier,
            String model,
            String language,
            Map<String, Object> extra,
            String stayTime,
            String status,
            String beginTime,
            String pointId,
            String pointTime,
            String action,
            String operationStart,
            String operationEnd) {
        // Each value is stored as passed, with no checks, so the caller decides which fields stay
        // null.
        this.id = id;
        this.appVersion = appVersion;
        this.mosesVersion = mosesVersion;
        this.userId = userId;
        this.platform = platform;
        this.platformVersion = platformVersion;
        this.phoneNumber = phoneNumber;
        this.imei = imei;
        this.imsi = imsi;
        this.deviceId = deviceId;
        this.netType = netType;
        this.url = url;
        this.online = online;
        this.type = type;
        this.timestamp = timestamp;
        this.uuid = uuid;
        this.brand = brand;
        this.channel = channel;
        this.resolution = resolution;
        this.carrier = carrier;
        this.model = model;
        this.language = language;
        // A null map is replaced by a fresh empty one; a non-null map is kept by reference, so the
        // caller's later changes to it show in this event.
        this.extra = extra != null ? extra : new HashMap<String, Object>();
        this.stayTime = stayTime;
        this.status = status;
        this.beginTime = beginTime;
        this.pointId = pointId;
        this.pointTime = pointTime;
        this.action = action;
        this.operationStart = operationStart;
        this.operationEnd = operationEnd;
    }

    /**
     * The getters and setters read and write the same public fields, so a direct field write and a
     * setter call have the same effect.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getMosesVersion() {
        return mosesVersion;
    }

    public void setMosesVersion(String mosesVersion) {
        this.mosesVersion = mosesVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Returns the live map rather than a copy, so entries put through it change this event
     * directly.
     */
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Stores the map as given, with no null replacement, unlike the full constructor.
     */
    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointTime() {
        return pointTime;
    }

    public void setPointTime(String pointTime) {
        this.pointTime = pointTime;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOperationStart() {
        return operationStart;
    }

    public void setOperationStart(String operationStart) {
        this.operationStart = operationStart;
    }

    public String getOperationEnd() {
        return operationEnd;
    }

    public void setOperationEnd(String operationEnd) {
        this.operationEnd = operationEnd;
    }

    /**
     * A copy with its own extra map, so strategies sharing one event don't see each other's changes.
     */
    @Override
    public Event copy() {
        // Strings are shared, which is harmless since they are immutable, while extra gets a new
        // HashMap with the same keys and values; a mutable value inside extra, such as a nested
        // map, is still shared between the two events.
        return new MediaV2Event(id, appVersion, mosesVersion, userId, platform, platformVersion, phoneNumber, imei, imsi, deviceId, netType, url, online, type, timestamp, uuid, brand, channel, resolution, carrier, model, language, new HashMap<>(extra), stayTime, status, beginTime, pointId, pointTime, action, operationStart, operationEnd);
    }

    @Override
    public String toString() {
        // Prints only type, url, timestamp and extra; a fresh no-arg event shows as
        // MediaV2Event{type=null, url=null, timestamp=0, extra={}}.
        return "MediaV2Event{" + "type=" + type + ", url=" + url + ", timestamp=" + timestamp + ", extra=" + extra + '}';
    }
}
