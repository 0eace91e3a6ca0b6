/*
 * Course list row that is either a section header or a course item. It is built from a type code,
 * a DownloadInfo or a CommodityInfo. Each constructor fills a different subset of fields, and the
 * rest keep their defaults, for example an empty string or 0. The hot, new and recommend flags are
 * private and can only be switched on through their setters.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.download.entity.DownloadInfo;

public class CourseItemEntity extends SerializableMapper {
    /**
     * These are the values for type. ITEM is the field default, so the DownloadInfo and
     * CommodityInfo constructors always produce items.
     */
    public static final int SECTION = 0;
    public static final int ITEM = 1;

    public String id = "";
    public String pictureUrl = "";
    public String subject = "";
    public String name = "";
    public String grade = "";
    public String comment = "";
    public String teacherName = "";

    public int percent;
    public int lessionCount;
    public int numOfLearned;

    public Boolean isMyCourse = false;
    private boolean isHotCourse = false;
    private boolean isNewCourse = false;
    private boolean isRecommend = false;
    public boolean isAllCourse = false;
    public String suggestedPrice="";
    public int type = ITEM;
    public int itemType;

    public boolean vip;//区分VIP和普通课程

    public int courseBuyStatus;

    public CourseItemEntity(int type) {
        this.type = type;
    }

    /**
     * 根据下载信息构造课程条目
     */
    public CourseItemEntity(DownloadInfo value) {
        // subject is taken from the course type; teacherName, comment and the counters keep their
        // defaults.
        this.id = value.getCourseId();
        this.pictureUrl = value.getPictureUrl();
        this.subject = value.getCourseType();
        this.name = value.getCourseName();
        this.grade = value.getGrade();
        this.vip = value.isVip();
    }

    public CourseItemEntity(CommodityInfo info) {
        // The numeric commodity id becomes a string; for example, id 42 is stored as "42".
        this.id = String.valueOf(info.getId());
        this.pictureUrl = info.getSmlImg1Url();
        this.name = info.getName();
        this.numOfLearned = info.getNumOfLearned();
        this.teacherName = info.getTeacherName();
    }

    public String getPicUrl() {
        return pictureUrl;
    }

    /**
     * These setters only set the flags to true; the class has no method that clears them again.
     */
    public void setHot() {
        isHotCourse = true;
    }
    public void setNew() {
        isNewCourse = true;
    }
    public void setRecomand() {
        isRecommend = true;
    }

    /**
     * The getters autobox the primitive flags, so they return Boolean objects that are never null.
     */
    public Boolean getRecomand() {
        return isRecommend;
    }
    public Boolean getHot() {
        return isHotCourse;
    }

    public Boolean getNew() {
        return isNewCourse;
    }
}
