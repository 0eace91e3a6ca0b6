/*
 * A plain holder, without storage annotations, that carries one lesson download's fields to a
 * cache list, whichever kind of download record it was filled from. Besides the copied download
 * fields it holds two list marks, del and selected. Being Serializable, every field is part of its
 * serialized form, those marks included.
 */
package com.valvotro.opencourse.download.entity;

import com.lidroid.xutils.http.HttpHandler;

import java.io.Serializable;

/**
 * One row of the cache lists: a lesson download of either generation (MstDownLoadInfo, or
 * NewMstDownLoadInfo when newVersion), with the list's delete/select marks.
 */
public class MstDownLoadUiInfo implements Serializable {

    private long id;
    /**
     * Uses the same xUtils request states as the download records, so a list can compare or show
     * them without converting.
     */
    private HttpHandler.State state;
    private String downloadUrl;
    private String fileSavePath;
    private long fileLength;
    private String courseId;
    private String courseName;
    private String lessonId;
    private String lessonTitle;
    /**
     * cacheLenth and pauseCacheLenth are spelled as they stand in their getters and setters too,
     * so renaming one means renaming its accessors and every caller.
     */
    private long cacheLenth;
    private long videoAllTime;
    private long videoPlayTime;
    private long startCacheTime;
    private long pauseCacheLenth;
    /**
     * tsNum and tsCacheNum are separate counters, so the list can show tsCacheNum against tsNum.
     */
    private long tsNum;
    private long tsCacheNum;
    /**
     * Kept as a String, unlike the numeric id above.
     */
    private String resourceId;
    /**
     * False by default, so a row counts as the first kind until setNewVersion(true) is called.
     */
    private boolean newVersion;
    /**
     * del and selected are list marks, not download data; both are false for a new row.
     */
    private boolean del;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public HttpHandler.State getState() {
        return state;
    }

    public void setState(HttpHandler.State state) {
        this.state = state;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public long getCacheLenth() {
        return cacheLenth;
    }

    public void setCacheLenth(long cacheLenth) {
        this.cacheLenth = cacheLenth;
    }

    public long getVideoAllTime() {
        return videoAllTime;
    }

    public void setVideoAllTime(long videoAllTime) {
        this.videoAllTime = videoAllTime;
    }

    public long getVideoPlayTime() {
        return videoPlayTime;
    }

    public void setVideoPlayTime(long videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public long getStartCacheTime() {
        return startCacheTime;
    }

    public void setStartCacheTime(long startCacheTime) {
        this.startCacheTime = startCacheTime;
    }

    public long getPauseCacheLenth() {
        return pauseCacheLenth;
    }

    public void setPauseCacheLenth(long pauseCacheLenth) {
        this.pauseCacheLenth = pauseCacheLenth;
    }

    public long getTsNum() {
        return tsNum;
    }

    public void setTsNum(long tsNum) {
        this.tsNum = tsNum;
    }

    public long getTsCacheNum() {
        return tsCacheNum;
    }

    public void setTsCacheNum(long tsCacheNum) {
        this.tsCacheNum = tsCacheNum;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public boolean isNewVersion() {
        return newVersion;
    }

    public void setNewVersion(boolean newVersion) {
        this.newVersion = newVersion;
    }

    public boolean isDel() {
        return del;
    }

    public void setDel(boolean del) {
        this.del = del;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
