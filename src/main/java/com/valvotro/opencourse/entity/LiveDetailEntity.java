/*
 * Read-mostly description of a live lesson: purchase and commodity state, course and lesson ids,
 * chat group id, status, timing, teacher, price and media URLs. Most string fields default to an
 * empty string. accessToken and questionAwardText have no initializer, so they stay null unless
 * filled. buyStatus is the only field with a setter, so it can change after the object is loaded.
 */
package com.valvotro.opencourse.entity;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

public class LiveDetailEntity {
    private String accessToken;
    private int buyStatus;
    private long buyerNum;
    private int commodityId;
    private int commodityStatus;
    private int courseId;
    private int courseLessonId;
    private String description4CourseUrl = "";
    private String description4TeacherUrl = "";
    private String duration = "";
    private String groupId = "";
    private String imageUrl = "";
    private int liveStatus;
    private long liveRemindTime;
    private long readinessTime;
    private String resourceId = "";
    private String teacherName = "";
    private String title = "";
    private String videoUrl = "";
    /**
     * Held as a double, so arithmetic on it is binary floating point; for example, 0.1 + 0.2 does
     * not equal 0.3 exactly.
     */
    private double suggestedPrice;
    private String questionAwardText;

    private int liveType;

    public String getAccessToken() {
        return accessToken;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public long getBuyerNum() {
        return buyerNum;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public int getCommodityStatus() {
        return commodityStatus;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseLessonId() {
        return courseLessonId;
    }

    public String getDescription4CourseUrl() {
        return description4CourseUrl;
    }

    public String getDescription4TeacherUrl() {
        return description4TeacherUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public long getLiveRemindTime() {
        return liveRemindTime;
    }

    public long getReadinessTime() {
        return readinessTime;
    }

    /**
     *kk圈客户端才能访问，新版客户端请使用accessToken属性
     */
    @kotlin.Deprecated(message = "播放鉴权不再使用该参数, 统一使用accessToken", replaceWith = @ReplaceWith(expression = "accessCode", imports = "com.valvotro.opencourse.entity.LiveDetailEntity"), level = DeprecationLevel.HIDDEN)
    public String getResourceId() {
        // Kotlin callers cannot reference this getter because the deprecation level is HIDDEN, and
        // its message points them to accessToken. javac ignores this Kotlin annotation, so Java
        // callers are not blocked.
        return resourceId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public double getSuggestedPrice() {
        return suggestedPrice;
    }

    /**
     * The only mutator in the class; every other field has just a getter.
     */
    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    public String getQuestionAwardText() {
        return questionAwardText;
    }

    public int getLiveType() {
        return liveType;
    }
}
