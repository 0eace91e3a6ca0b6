/*
 * Carries a course recommendation as a system message, adding two ids, a title, a start date, a
 * learner count and a status code. It only stores and returns values, and its strings start as
 * empty rather than null.
 */
package com.valvotro.opencourse.entity;

public class RecommendMsgEntity extends IMGroupSystemMsgEntity{
    /**
     * rcId and commodityId are independent ints, and nothing here derives one from the other, so
     * both must be set separately.
     */
    private int rcId;//	课程id(服务号课程id)
    private int commodityId;//直播课程id
    private String title = "";//课程标题
    private String startDate = "";//开课日期（只能转date取日期）
    private int studyTimes;//学习人数
    private int courseStatusType;//直播课程状态

    public int getRcId() {
        return rcId;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public String getTitle() {
        return title;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStudyTimes() {
        return studyTimes;
    }

    public int getCourseStatusType() {
        return courseStatusType;
    }

    public void setRcId(int rcId) {
        this.rcId = rcId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStudyTimes(int studyTimes) {
        this.studyTimes = studyTimes;
    }

    public void setCourseStatusType(int courseStatusType) {
        this.courseStatusType = courseStatusType;
    }
}
