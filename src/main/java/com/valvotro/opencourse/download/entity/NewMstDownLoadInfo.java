/*
 * Holds one record of the NewMstDownLoadInfo table for a course video download. Besides the URL,
 * save path, size and lesson data, it holds a key URL and key path, a source URL, a device id, a
 * resource id and the tsNum and tsCacheNum counts. Unlike MstDownLoadInfo, getState returns the
 * stored state as it is, with no check of files on disk. As in that class, the HttpHandler is kept
 * out of storage and serialization, and equality rests on id alone.
 */
package com.valvotro.opencourse.download.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.io.Serializable;

@Table(name = "NewMstDownLoadInfo")
public class NewMstDownLoadInfo implements Serializable {

    @Id(column = "id")
    private long id;//主键ID
    @Transient
    private transient HttpHandler<File> handler;
    @Column(column = "state")
    private HttpHandler.State state;
    /**
     * Stored under the column arcUrl even though the field is downloadUrl. MstDownLoadInfo uses
     * the same column name for its URL.
     */
    @Column(column = "arcUrl")
    private String downloadUrl;//下载地址
    @Column(column = "fileSavePath")
    private String fileSavePath;//保存地址
    @Column(column = "fileLength")
    private long fileLength;

    /**
     * keyUrl and keyPath are plain strings. Their setters store whatever they receive, including
     * null, without validation.
     */
    @Column(column = "keyUrl")
    private String keyUrl;
    @Column(column = "keyPath")
    private String keyPath;
    /**
     * Three free-form string columns. The class itself gives no value a fixed meaning, so each
     * holds whatever its setter was last given.
     */
    @Column(column = "premeditationOne")
    private String premeditationOne;
    @Column(column = "premeditationTwo")
    private String premeditationTwo;
    @Column(column = "premeditationThree")
    private String premeditationThree;
    @Column(column = "originalUrl")
    private String originalUrl;
    @Column(column = "deviceId")
    private String deviceId;//设备号
    @Column(column = "resourceId")
    private String resourceId;
    @Column(column = "downloadPath")
    private String downloadPath;
    @Column(column = "overTime")
    private long overTime;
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
    /**
     * tsNum and tsCacheNum are independent counters, and nothing here keeps tsCacheNum at or below
     * tsNum. Progress computed from them must guard against a tsNum of 0 and should divide in
     * floating point: 30 of 120 gives 0.25 that way, but 0 in long division.
     */
    @Column(column = "tsNum")
    private long tsNum;
    @Column(column = "tsCacheNum")
    private long tsCacheNum;//已缓存的文件个数
    @Column(column = "fileName")
    private String fileName;//下载文件名
    /**
     * Starts false for every new instance, so a record built in code is treated as not deleted
     * until the field is changed.
     */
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

    /**
     * Starts false. It is exposed as isSelected() and setSelected(boolean), the bean pair for a
     * boolean property.
     */
    @Column(column = "isSelected")
    private boolean isSelected = false;

    @Column(column = "pauseCacheLenth")
    private long pauseCacheLenth;//暂停缓存时已缓存长度
    @Column(column = "startCacheTime")
    private long startCacheTime;//开始缓存到暂停缓存时间

    public void setKeyUrl(String keyUrl) {
        this.keyUrl = keyUrl;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public String getKeyPath() {
        return keyPath;
    }

    public void setKeyPath(String keyPath) {
        this.keyPath = keyPath;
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

    /**
     * Returns the stored state directly. Unlike MstDownLoadInfo.getState, no file-size check can
     * turn it into SUCCESS.
     */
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

    public long getStartCacheTime() {
        return startCacheTime;
    }

    public String getPremeditationOne() {
        return premeditationOne;
    }

    public void setPremeditationOne(String premeditationOne) {
        this.premeditationOne = premeditationOne;
    }

    public String getPremeditationTwo() {
        return premeditationTwo;
    }

    public void setPremeditationTwo(String premeditationTwo) {
        this.premeditationTwo = premeditationTwo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a NewMstDownLoadInfo never equals a MstDownLoadInfo with the same
        // id, because the two classes are unrelated.
        if (!(o instanceof NewMstDownLoadInfo)) return false;

        NewMstDownLoadInfo that = (NewMstDownLoadInfo) o;

        return id == that.id;

    }

    @Override
    public int hashCode() {
        // Uses the same fold as Long.hashCode. For id 0x100000001, id >>> 32 is 1, the XOR leaves
        // 0x100000000, and the int cast yields 0.
        return (int) (id ^ (id >>> 32));
    }
}
