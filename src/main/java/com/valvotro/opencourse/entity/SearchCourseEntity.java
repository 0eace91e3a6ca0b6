/*
 * Read-only course model. Its string fields start as empty strings, so an instance whose fields
 * are never assigned returns "" rather than null, while the numeric fields default to 0. The class
 * declares no constructor or setters, so values are assigned from outside the getters.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

/**
 * 类的描述：课程数据模型
 */
public class SearchCourseEntity extends SerializableMapper{

    private String id = "";
    private String courseId = "";
    private int courseTypeId ;
    private String courseTypeName = "";
    private String title = "";
    private String appImgUrl = "";
    private String teacherName = "";
    private long numOfLearn ;
    private int buyStatus ;
    private String suggestedPrice = "";

    public String getId() {
        return id;
    }

    public String getCourseId() {
        return courseId;
    }


    public String getTitle() {
        return title;
    }

    public String getAppImgUrl() {
        return appImgUrl;
    }

    public long getNumOfLearn() {
        return numOfLearn;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public String getSuggestedPrice() {
        return suggestedPrice;
    }
}
