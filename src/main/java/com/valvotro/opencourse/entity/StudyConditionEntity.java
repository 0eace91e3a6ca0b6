/*
 * Read-only learning statistics: four int counters for interactions, quizzes, watch duration and
 * watch count, plus a teacher name. With no setters, these stay 0 or null until assigned from
 * outside.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

/**
 * Describe: 学习情况实体
 */
public class StudyConditionEntity extends SerializableMapper{

    private int interactTimes, quizTimes, watchDuration, watchTimes;
    private String teacherName;

    public int getInteractTimes() {
        return interactTimes;
    }

    public int getQuizTimes() {
        return quizTimes;
    }

    public int getWatchDuration() {
        return watchDuration;
    }

    public int getWatchTimes() {
        return watchTimes;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
