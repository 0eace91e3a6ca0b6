/*
 * Describes one lesson video download as a row of the MstDownloadInfo table, holding its source
 * URL, save path, expected length, course and lesson identifiers, and playback position. The live
 * download handler is kept only in memory, while the other fields are persisted through xUtils
 * annotations. Reading the state checks the file on disk, so a download whose saved file matches
 * the expected length reports success whatever state was stored. Identity, for equals and
 * hashCode, rests on the row id alone.
 */
package com.valvotro.opencourse.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.http.HttpHandler;
import com.valvotro.opencourse.utils.FileSizeUtil;

import java.io.File;

/**
 * Description: 下载课程信息
 */
@Table(name = "MstDownloadInfo")
public class MstDownLoadInfo {

    // id
    @Id(column = "id")
    private long id;

    // 下载中的线程
    @Transient
    private HttpHandler<File> handler;

    // 下载状态
    @Column(column = "state")
    private HttpHandler.State state;

    // 下载地址
    @Column(column = "downloadUrl")
    private String downloadUrl;

    // 文件保存的位置
    @Column(column = "fileSavePath")
    private String fileSavePath;

    // 文件的大小
    @Column(column = "fileLength")
    private long fileLength;

    // 课程ID
    @Column(column = "courseId")
    private String courseId;

    // 课程名
    @Column(column = "courseName")
    private String courseName;

    // 课时ID
    @Column(column = "lessonId")
    private String lessonId;

    // 分区ID
    @Column(column = "sortId")
    private String sortId;

    // 课时名
    @Column(column = "lessonTitle")
    private String lessonTitle;

    // 分区
    @Column(column = "sortIndex")
    private int sortIndex;

    // 断点续存
    @Column(column = "cacheLenth")
    private long cacheLenth;

    // 总播放时长
    @Column(column = "videoAllTime")
    private long videoAllTime;

    // 上次播放时间
    @Column(column = "videoPlayTime")
    private long videoPlayTime;

    // 是否被删除
    @Column(column = "isDel")
    private boolean isDel = false;

    // 是否被选中
    @Column(column = "isSelected")
    private boolean isSelected = false;

    /**
     * pauseCacheLenth and startCacheTime are persisted columns with plain accessors; this class
     * sets no value for either, so a new object starts with zero in both.
     */
    @Column(column = "pauseCacheLenth")
    private long pauseCacheLenth;

    @Column(column = "startCacheTime")
    private long startCacheTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The handler is marked transient, so it is never written to the table; an object loaded from
     * the database has a null handler until one is set.
     */
    public HttpHandler<File> getHandler() {
        return handler;
    }

    public void setHandler(HttpHandler<File> handler) {
        this.handler = handler;
    }

    /**
     * Returns SUCCESS when the measured size of the file at the save path is over 100000 and equal
     * to fileLength; otherwise the stored state. For fileLength 2000000 and a measured size of
     * 2000000 the result is SUCCESS even if FAILURE was stored, while a match at 50000 still
     * returns the stored state.
     */
    public HttpHandler.State getState() {
        // 判断文件是否真实缓存完成
        long filesize = getFileLength();
        // The measured size is cast to long, dropping any fractional part before the comparison.
        long filerealsize = (long) FileSizeUtil.getFileOrFilesSize(getFileSavePath(), 5);
        // For longs, an absolute difference below 1 means the two sizes are equal.
        if (Math.abs(filerealsize - filesize) < 1 && filerealsize > 100000) {
            return HttpHandler.State.SUCCESS;
        }

        // The stored field is returned unchanged; this getter never writes SUCCESS back into it.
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

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean isDel) {
        this.isDel = isDel;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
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

    /**
     * Two objects with the same id are equal whatever their other fields hold, so two objects
     * whose ids are both still zero also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        boolean result = true;
        if (o instanceof MstDownLoadInfo) {
            MstDownLoadInfo that = (MstDownLoadInfo) o;
            if (this.id != that.id) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits of the id together, matching equals on id: id 5 gives 5,
        // and id 2^32 gives 1.
        return (int) (id ^ (id >>> 32));
    }
}
