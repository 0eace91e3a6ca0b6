/*
 * Holds one app-category tracking event as a bean with public fields plus matching accessors. The
 * @Category value "app" ties the class to that category's strategies, storage and reporting.
 * @Feature marks it for handling in the main process. The all-field constructor, the getters and
 * setters, and copy all cover the same fields in one fixed order.
 */
package com.valvotro.moses2.app;

import com.google.gson.annotations.Expose;
import com.valvotro.moses2.event.Category;
import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.event.Feature;

import java.util.HashMap;
import java.util.Map;

/**
 * An app event: app_start, app_end, page, click, search, id and generic events.
 * Stored by AppV2EventDao in table "APP_V2_EVENT"; the fields follow its columns.
 */
@Category("app")
@Feature(Event.FEATURE_HANDLED_IN_MAIN_PROCESS)
public class AppV2Event extends Event {

    public Long id;
    @Expose public String appVersion;
    @Expose public String mosesVersion;
    @Expose public String platform;
    @Expose public String platformVersion;
    @Expose public String phoneNumber;
    @Expose public String imei;
    @Expose public String imsi;
    @Expose public String eventType;
    @Expose public String url;
    @Expose public String reference;
    @Expose public String netType;
    /**
     * A primitive long, so it defaults to 0 and can't be null, unlike the String fields around it.
     */
    @Expose public long timestamp;
    @Expose public String userId;
    @Expose public String uuid;
    @Expose public String deviceId;
    @Expose public String brand;
    @Expose public String channel;
    @Expose public String resolution;
    @Expose public String carrier;
    @Expose public String model;
    @Expose public String language;
    /**
     * Starts as an empty HashMap, so entries can be put into it right after the no-argument
     * constructor.
     */
    @Expose public Map<String, Object> extra = new HashMap<>();
    /**
     * These durations, counts and times are held as Strings and go into the JSON as string values,
     * not numbers.
     */
    @Expose public String duration;
    @Expose public String clickId;
    @Expose public String resultCount;
    @Expose public String timeCost;
    @Expose public String keywords;
    @Expose public String playType;
    @Expose public String startTime;

    /**
     * Leaves every field null, except timestamp at 0 and extra at its empty map.
     */
    public AppV2Event() {
    }

    /**
     * Takes the values in the same order as the fields are declared. copy passes its arguments in
     * that order, so adding a field means adding a parameter here and an argument in copy at the
     * same position.
     */
    public AppV2Event(Long id,
            String appVersion,
            String mosesVersion,
            String platform,
            String platformVersion,
            String phoneNumber,
            String imei,
            String imsi,
            String eventType,
            String url,
            String reference,
            String netType,
            long timestamp,
            String userId,
            String uuid,
            String deviceId,
            String brand,
            String channel,
            String resolution,
            String carrier,
            String model,
            String language,
            Map<String, Object> extra,
            String duration,
            String clickId,
            String resultCount,
            String timeCost,
            String keywords,
            String playType,
            String startTime) {
        // Fields are assigned one by one in declaration order; only extra gets a fallback.
        this.id = id;
        this.appVersion = appVersion;
        this.mosesVersion = mosesVersion;
        this.platform = platform;
        this.platformVersion = platformVersion;
        this.phoneNumber = phoneNumber;
        this.imei = imei;
        this.imsi = imsi;
        this.eventType = eventType;
        this.url = url;
        this.reference = reference;
        this.netType = netType;
        this.timestamp = timestamp;
        this.userId = userId;
        this.uuid = uuid;
        this.deviceId = deviceId;
        this.brand = brand;
        this.channel = channel;
        this.resolution = resolution;
        this.carrier = carrier;
        this.model = model;
        this.language = language;
        // A null map is replaced by a new empty HashMap, so an event built through this
        // constructor starts with a non-null extra.
        this.extra = extra != null ? extra : new HashMap<String, Object>();
        this.duration = duration;
        this.clickId = clickId;
        this.resultCount = resultCount;
        this.timeCost = timeCost;
        this.keywords = keywords;
        this.playType = playType;
        this.startTime = startTime;
    }

    /**
     * The accessors below read and write the public fields directly and add no checks, so setting
     * a field and calling its setter have the same effect.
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

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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
     * Returns the live map, so callers that put into it change this event.
     */
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Stores the given map itself, not a copy, so later changes the caller makes to that map show
     * up in this event.
     */
    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public String getResultCount() {
        return resultCount;
    }

    public void setResultCount(String resultCount) {
        this.resultCount = resultCount;
    }

    public String getTimeCost() {
        return timeCost;
    }

    public void setTimeCost(String timeCost) {
        this.timeCost = timeCost;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * A copy with its own extra map, so strategies sharing one event don't see each other's changes.
     */
    @Override
    public Event copy() {
        // Only the map is duplicated, one level deep, and its values stay shared with the
        // original. The other fields are Strings, a Long and a long, which are immutable or copied
        // by value.
        return new AppV2Event(id, appVersion, mosesVersion, platform, platformVersion, phoneNumber, imei, imsi, eventType, url, reference, netType, timestamp, userId, uuid, deviceId, brand, channel, resolution, carrier, model, language, new HashMap<>(extra), duration, clickId, resultCount, timeCost, keywords, playType, startTime);
    }

    @Override
    public String toString() {
        // Shows only eventType, url, timestamp and extra; device and user fields stay out of the
        // string.
        return "AppV2Event{" + "eventType=" + eventType + ", url=" + url + ", timestamp=" + timestamp + ", extra=" + extra + '}';
    }
}
