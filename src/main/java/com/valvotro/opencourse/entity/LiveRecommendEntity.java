/*
 * Recommended course shown in a live room, with purchase status, commodity id, study count, list
 * flag, status type, start date and title. The strings default to empty. Only boughtStatus and
 * isInList have setters, so only those two can be updated in place after loading.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

/**
 * 直播间的推荐课程
 */
public class LiveRecommendEntity extends SerializableMapper {

    private int boughtStatus;
    private int commodityId;
    private int rcId;
    private int studyTimes;
    /**
     * An int flag rather than a boolean, so callers compare it against numeric values.
     */
    private int isInList;
    private int courseStatusType;
    private String startDate = "";
    private String title = "";

    public int getBoughtStatus() {
        return boughtStatus;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public int getCourseStatusType() {
        return courseStatusType;
    }

    public int getIsInList() {
        return isInList;
    }

    public int getRcId() {
        return rcId;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStudyTimes() {
        return studyTimes;
    }

    public String getTitle() {
        return title;
    }

    public void setBoughtStatus(int boughtStatus) {
        this.boughtStatus = boughtStatus;
    }

    public void setIsInList(int isInList) {
        this.isInList = isInList;
    }
}
