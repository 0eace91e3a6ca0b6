/*
 * Pairs a course id with its name for one group of the cache lists; both are null until set.
 */
package com.valvotro.opencourse.download.entity;

import java.io.Serializable;

/**
 * One course group of the cache lists.
 */
public class GroupDownloadInfo implements Serializable {

    private String courseId;
    private String courseName;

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
}
