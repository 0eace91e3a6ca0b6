package com.valvotro.opencourse.download.entity;

import java.io.Serializable;

/**
 * One downloaded course as the course lists show it: the CourseItemEntity constructors copy these
 * fields into a course row.
 */
public class DownloadInfo implements Serializable {

    private String courseId;
    private String pictureUrl;
    private String courseType;
    private String courseName;
    private String grade;
    private boolean vip;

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
}
