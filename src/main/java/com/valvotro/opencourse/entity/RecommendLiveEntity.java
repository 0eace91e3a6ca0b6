/*
 * Describes one recommended live course through getters only. Nothing in the class writes its
 * private fields, so values come from outside its methods, and the strings start as empty rather
 * than null.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class RecommendLiveEntity extends SerializableMapper {

    private boolean hasVideo;
    private String id = "";//课程id
    private int liveStatus;  //直播状态
    private String name = "";//课程名称
    private int numOfLearned;// 学习人数
    private String smlImg1Url = "";//课程海报
    private String startDate = "";  //开课日期（只能转date取日期）
    /**
     * Kept as a String separate from startDate; nothing here combines or parses either one.
     */
    private String startTime = "";
    private String teacherName = "";  //老师名

    public boolean isHasVideo() {
        return hasVideo;
    }

    public String getId() {
        return id;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getName() {
        return name;
    }

    public int getNumOfLearned() {
        return numOfLearned;
    }

    public String getSmlImg1Url() {
        return smlImg1Url;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
