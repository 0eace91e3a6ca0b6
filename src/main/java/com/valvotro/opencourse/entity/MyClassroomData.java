/*
 * Backs a student's classroom page. It keeps purchase, notebook and wrong-question counts and the
 * term name as strings that start empty, total learning time as a long, and subject, recent-course
 * and recommended-course lists. Only getters exist.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class MyClassroomData extends SerializableMapper {

    // 直播课购买数量
    private String liveBuyCount = "";
    // 笔记本数量
    private String noteBookCount = "";
    // 学期名称
    private String termName = "";
    // 点播课购买数量
    private String vodBuyCount = "";
    // 学习总时长
    private long learnTotalTime;
    // 我的错题
    private String wrongQuestionCount = "";
    // 科目列表
    private ArrayList<SubjectEntity> subjectList;
    // 我的课程列表
    private ArrayList<MyClassroomCourseEntity> recentCourseList;
    // 您可能感兴趣的课程
    private ArrayList<MyClassroomCourseEntity> recommendCourseList;

    public long getLearnTotalTime() {
        return learnTotalTime;
    }

    public String getLiveBuyCount() {
        return liveBuyCount;
    }

    public String getNoteBookCount() {
        return noteBookCount;
    }

    public String getTermName() {
        return termName;
    }

    public String getVodBuyCount() {
        return vodBuyCount;
    }

    public String getWrongQuestionCount() {
        return wrongQuestionCount;
    }

    /**
     * These list getters return the stored lists themselves, so changes made by a caller alter
     * this object. They return null when no list was filled.
     */
    public ArrayList<SubjectEntity> getSubjectList() {
        return subjectList;
    }

    public ArrayList<MyClassroomCourseEntity> getRecentCourseList() {
        return recentCourseList;
    }

    public ArrayList<MyClassroomCourseEntity> getRecommendCourseList() {
        return recommendCourseList;
    }
}
