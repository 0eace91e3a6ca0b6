/*
 * Serializable row model for one downloaded lesson in the expandable list. It holds download task
 * state (state, percent, rate), course and lesson identity, the source URL and save path, byte
 * counts, video durations, and UI flags for deletion and selection. getItemType returns 1 for
 * every instance, which separates these rows from DownloadSectionEntity header rows that return 0.
 * Every field has a plain getter and setter, with no checks or derived values. percent and the
 * byte counts are stored as set and never computed from each other here.
 */
package com.syverex.la.modules.downloadremark.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ChildDownloadEntity implements MultiItemEntity, Serializable {

    private String taskId;
    private int    downLoadState;
    private int    percent;
    private long   downLoadRate; //下载速率

    private String courseId;
    private String courseName;

    private String lessonId;
    private String lessonTitle;
    //视频下载地址
    private String downloadUrl;
    //视频保存路径
    private String fileSavePath;
    /**
     * Total length, as against cacheLenth below, which holds the part already cached; nothing here
     * keeps the two consistent.
     */
    private long   fileLength;
    //已缓存的文件大小
    private long   cacheLenth;
    //视频总共的时长
    private long   videoAllTime;
    //上次播放视频的时长
    private long   videoPlayTime;

    //视频缓存开始时的时间
    private long startCacheTime;

    private long pauseCacheLenth;

    /**
     * Defaults to "0", the same default DownloadSectionEntity uses, and changes only through
     * setVideoEntrance.
     */
    private String videoEntrance = "0";

    //remark 文件是否是新版的
    private boolean isNewVersion;
    private String  resourceId;

    /**
     * UI state kept on the row; since it is not transient, it is also part of the serialized form.
     */
    private boolean isDel;

    /**
     * Selection flag, separate from isDel; both start false.
     */
    private boolean isSelected;

    @Override
    public int getItemType() {
        // A constant 1 regardless of field values; the adapter uses it to pick the child row
        // layout.
        return 1;
    }

    public String getVideoEntrance() {
        return videoEntrance;
    }

    public void setVideoEntrance(String mVideoEntrance) {
        this.videoEntrance = mVideoEntrance;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getDownLoadState() {
        return downLoadState;
    }

    public long getDownLoadRate() {
        return downLoadRate;
    }

    public void setDownLoadRate(long downLoadRate) {
        this.downLoadRate = downLoadRate;
    }

    public void setDownLoadState(int downLoadState) {
        this.downLoadState = downLoadState;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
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

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public boolean isNewVersion() {
        return isNewVersion;
    }

    public void setNewVersion(boolean newVersion) {
        isNewVersion = newVersion;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
