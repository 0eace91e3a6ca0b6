/*
 * Holds one lesson download's row: the request's state, url, target path and byte counts, together
 * with the course and lesson fields that the lists and the course page show. The handler is both
 * @Transient and transient, so it is neither stored nor serialized, and it is null on every row
 * read back until a request is started again. Callers that act on the request must therefore check
 * it for null. State goes through the column converter that the manager registers before opening
 * its database.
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
 * One lesson of the oldest download manager (download.DownloadManager; DownloadFragment,
 * PersonDowningFragment, PersonDownedFragment) with the course it belongs to: the CourseItemEntity
 * constructors copy the course fields into a course row.
 */
@Table(name = "DownloadInfo")
public class DownloadInfo implements Serializable {

    /**
     * 0 until saveBindingId stores the row and sets its id; saveOrUpdate and delete use it to find
     * that row.
     */
    @Id(column = "id")
    private long id;

    @Transient
    private transient HttpHandler<File> handler;

    /**
     * Stored as an integer by the manager's converter; the manager copies it from the live handler
     * because the handler itself is not kept.
     */
    @Column(column = "state")
    private HttpHandler.State state;

    @Column(column = "downloadUrl")
    private String downloadUrl;

    /**
     * Where the file is written. The manager builds it as the cache folder plus course id, lesson
     * id and the url's extension, and deletes that file when the lesson is removed.
     */
    @Column(column = "fileSavePath")
    private String fileSavePath;

    // bytes of the whole file, as the server gave them
    @Column(column = "fileLength")
    private long fileLength;

    // bytes written so far
    @Column(column = "progress")
    private long progress;

    /**
     * Kept as text, but the manager sorts and groups lessons by its numeric value.
     */
    @Column(column = "courseId")
    private String courseId;

    @Column(column = "pictureUrl")
    private String pictureUrl;

    // the course's subject
    @Column(column = "courseType")
    private String courseType;

    @Column(column = "courseName")
    private String courseName;

    @Column(column = "grade")
    private String grade;

    /**
     * Copied into the course row built for the course page.
     */
    @Column(column = "vip")
    private boolean vip;

    /**
     * Key the manager uses for every lookup, resume, stop and removal; it keeps one lesson per id.
     */
    @Column(column = "lessonId")
    private String lessonId;

    // the lesson's number as the course lists it
    @Column(column = "sortId")
    private String sortId;

    @Column(column = "lessonTitle")
    private String lessonTitle;

    public String getCourseId() {
        return courseId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getGrade() {
        return grade;
    }

    public boolean isVip() {
        return vip;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public HttpHandler<File> getHandler() { return handler; }
    public void setHandler(HttpHandler<File> handler) { this.handler = handler; }
    public HttpHandler.State getState() { return state; }
    public void setState(HttpHandler.State state) { this.state = state; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
    public String getFileSavePath() { return fileSavePath; }
    public void setFileSavePath(String fileSavePath) { this.fileSavePath = fileSavePath; }
    public long getFileLength() { return fileLength; }
    public void setFileLength(long fileLength) { this.fileLength = fileLength; }
    public long getProgress() { return progress; }
    public void setProgress(long progress) { this.progress = progress; }
    public void setCourseId(String courseId) { this.courseId = courseId; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
    public void setCourseType(String courseType) { this.courseType = courseType; }
    public void setPictureUrl(String pictureUrl) { this.pictureUrl = pictureUrl; }
    public void setGrade(String grade) { this.grade = grade; }
    public void setVip(boolean vip) { this.vip = vip; }
    public String getLessonId() { return lessonId; }
    public void setLessonId(String lessonId) { this.lessonId = lessonId; }
    public String getSortId() { return sortId; }
    public void setSortId(String sortId) { this.sortId = sortId; }
    public String getLessonTitle() { return lessonTitle; }
    public void setLessonTitle(String lessonTitle) { this.lessonTitle = lessonTitle; }
}
