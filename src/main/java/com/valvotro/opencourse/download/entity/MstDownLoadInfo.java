/*
 * Holds one record of the MstDownloadInfo table for a course video download: its source URL, save
 * path, expected size, cache progress and the lesson it belongs to. The live HttpHandler is kept
 * out of both the table and Java serialization, so a loaded record has no handler until one is
 * set. getState does not simply return the stored state: it measures the saved file on disk and
 * reports SUCCESS when the size matches fileLength. Equality and hashing use only id, so records
 * behave as one entry per row in hash-based sets and maps.
 */
package com.valvotro.opencourse.download.entity;

import com.syverex.la.kernal.util.filesize.FileSizes;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.io.Serializable;

@Table(name = "MstDownloadInfo")
public class MstDownLoadInfo implements Serializable {

    @Id(column = "id")
    private long id;
    @Transient
    private transient HttpHandler<File> handler;
    @Column(column = "state")
    private HttpHandler.State state;
    /**
     * The field is downloadUrl, but its column is arcUrl, and that column name is the one stored
     * rows use.
     */
    @Column(column = "arcUrl")
    private String downloadUrl;
    @Column(column = "fileSavePath")
    private String fileSavePath;
    @Column(column = "fileLength")
    private long fileLength;

    /**
     * 离线缓存属性
     */
    @Column(column = "courseId")
    private String courseId;//课程ID
    @Column(column = "courseName")
    private String courseName;//课程标题
    @Column(column = "lessonId")
    private String lessonId;//课程节ID
    @Column(column = "sortId")
    private String sortId;
    @Column(column = "isDel")
    private boolean isDel = false;//是否删除
    @Column(column = "lessonTitle")
    private String lessonTitle;//课程节标题
    @Column(column = "sortIndex")
    private int sortIndex;//该课时排序
    @Column(column = "cacheLenth")
    private long cacheLenth;//已缓存完成长度
    @Column(column = "videoAllTime")
    private long videoAllTime;//视频总时间
    @Column(column = "videoPlayTime")
    private long videoPlayTime;//视频当前时间

    @Column(column = "isSelected")
    private boolean isSelected = false;

    @Column(column = "pauseCacheLenth")
    private long pauseCacheLenth;//暂停缓存时已缓存长度
    @Column(column = "startCacheTime")
    private long startCacheTime;//开始缓存到暂停缓存时间

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public HttpHandler<File> getHandler() {
        return handler;
    }

    public void setHandler(HttpHandler<File> handler) {
        this.handler = handler;
    }

    public HttpHandler.State getState() {
        long fileLength = getFileLength();

        // a locally saved file of the expected size counts as a finished download
        long sizeLocalCache = (long) FileSizes.sizeInUnit(getFileSavePath(), 5);
        // Both longs are compared with abs < 1, which means exact equality. The file must also be
        // larger than 100000, so a fileLength of 0 can never produce SUCCESS. fileLength has to be
        // stored in the same unit that sizeInUnit returns for unit 5, or the match never holds.
        // For example, 250000 on disk with fileLength 250000 gives SUCCESS, while 249999 falls
        // through to the stored state.
        if(Math.abs(sizeLocalCache -fileLength)  <1 && sizeLocalCache>100000){
            return HttpHandler.State.SUCCESS;
        }
        // Otherwise the stored value is returned unchanged, so a state saved earlier is reported
        // even if the file has since been removed.
        return state;
    }

    /**
     * Only writes the field. A later getState can still report SUCCESS from the file check,
     * whatever was set here.
     */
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
    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getPauseCacheLenth() {
        return pauseCacheLenth;
    }

    public void setPauseCacheLenth(long pauseCacheLenth) {
        this.pauseCacheLenth = pauseCacheLenth;
    }

    public long getStartCacheTime() {
        return startCacheTime;
    }

    public void setStartCacheTime(long startCacheTime) {
        this.startCacheTime = startCacheTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check uses instanceof rather than getClass, so a subclass instance with the same id
        // also compares equal.
        if (!(o instanceof MstDownLoadInfo)) return false;

        MstDownLoadInfo that = (MstDownLoadInfo) o;

        return id == that.id;

    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of id into the low 32 before the int cast, as Long.hashCode does.
        // For example, id 5 gives 5 ^ 0 = 5.
        return (int) (id ^ (id >>> 32));
    }
}
