/*
 * Plain bean that the xUtils database layer maps field by field onto table columns through the @Id
 * and @Column annotations, with a getter and setter for each field. The live HttpHandler is kept
 * out twice: @Transient keeps it out of the table and the transient keyword keeps it out of Java
 * serialization. A record read back from the database, or a deserialized copy, therefore carries
 * its stored state and byte lengths but a null handler until setHandler is called again. The
 * setters change only this object, so a change reaches the table only when the object is saved
 * again.
 */
package com.valvotro.opencourse.download.entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.io.Serializable;

/**
 * One encrypted ts piece of a NewMstDownLoadInfo lesson download (same courseId and lessonId),
 * in table MstTsDownLoadInfo; the handler of a running download is not stored.
 */
@Table(name = "MstTsDownLoadInfo")
public class MstTsDownLoadInfo implements Serializable {

    /**
     * Row key of the xUtils table; it is a long and stays 0 until something sets it.
     */
    @Id(column = "id")
    private long id;

    /**
     * Present only while a transfer object is attached in memory; callers must expect null after a
     * reload.
     */
    @Transient
    private transient HttpHandler<File> handler;

    /**
     * Stored copy of the transfer's state, so the state outlives the handler, which is never
     * written to the table.
     */
    @Column(column = "state")
    private HttpHandler.State state;

    @Column(column = "courseId")
    private String courseId;

    @Column(column = "courseName")
    private String courseName;

    @Column(column = "lessonId")
    private String lessonId;

    @Column(column = "lessonTitle")
    private String lessonTitle;

    @Column(column = "tsName")
    private String tsName;

    @Column(column = "downloadUrl")
    private String downloadUrl;

    @Column(column = "fileSavePath")
    private String fileSavePath;

    /**
     * A column of its own, so each ts piece row holds its own key path next to its save path.
     */
    @Column(column = "keyFilePath")
    private String keyFilePath;

    @Column(column = "fileLength")
    private long fileLength;

    /**
     * Plain long with no bound in this class; nothing here checks it against fileLength.
     */
    @Column(column = "cacheLenth")
    private long cacheLenth;

    /**
     * Kept in a column apart from cacheLenth; nothing in this class ties the two values together,
     * so whoever sets them must keep them consistent.
     */
    @Column(column = "pauseCacheLenth")
    private long pauseCacheLenth;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public HttpHandler<File> getHandler() {
        return handler;
    }

    /**
     * Keeps the handler on this object only; it is lost on reload or deserialization, unlike every
     * other field here.
     */
    public void setHandler(HttpHandler<File> handler) {
        this.handler = handler;
    }

    public HttpHandler.State getState() {
        return state;
    }

    /**
     * Updates only the in-memory field; the state column changes when the object is saved.
     */
    public void setState(HttpHandler.State state) {
        this.state = state;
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

    public String getTsName() {
        return tsName;
    }

    public void setTsName(String tsName) {
        this.tsName = tsName;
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

    public String getKeyFilePath() {
        return keyFilePath;
    }

    public void setKeyFilePath(String keyFilePath) {
        this.keyFilePath = keyFilePath;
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

    public long getPauseCacheLenth() {
        return pauseCacheLenth;
    }

    public void setPauseCacheLenth(long pauseCacheLenth) {
        this.pauseCacheLenth = pauseCacheLenth;
    }
}
