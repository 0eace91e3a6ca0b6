/*
 * Carries a live session summary: question handling details, a teacher-permission value, watch
 * details and a recommended video list. Only getters exist, so nothing in this class writes these
 * fields after construction, and the list reads null until it is filled.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class LiveSummarizeData extends SerializableMapper {

    // 答疑情况
    private QuestionConditionEntity answerDetail;

    // 老师权限
    private int isTeacherSet;

    // 直播情况
    private StudyConditionEntity watchDetail;

    // 推荐视频列表
    private ArrayList<LiveRecommendEntity> inventoryList;

    public QuestionConditionEntity getAnswerDetail() {
        return answerDetail;
    }

    public int getIsTeacherSet() {
        return isTeacherSet;
    }

    public StudyConditionEntity getWatchDetail() {
        return watchDetail;
    }

    public ArrayList<LiveRecommendEntity> getInventoryList() {
        return inventoryList;
    }

}
