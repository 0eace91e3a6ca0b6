/*
 * A plain holder with a getter and setter for each field. @Keep stops code shrinking from removing
 * or renaming the class and its members. grade and totalScore are held as strings, exactly as set,
 * with no parsing or check, so any arithmetic on a score is left to the reader of the object.
 */
package com.syverex.la.english.model.entity;

import android.support.annotation.Keep;

/**
 * One listening challenge the student took: paper title, grade out of the total score, date, and
 * the ids that open its overview page.
 */
@Keep
public class EnglishChallengeRecordEntity {
    private String listenStudentId;
    private String bizType;
    private String title;
    /**
     * Text as received: for example "80" with totalScore "100". Nothing here ties the two together
     * or checks their range.
     */
    private String grade;
    private String totalScore;
    private String practiceDate;

    public String getListenStudentId() {
        return listenStudentId;
    }

    public void setListenStudentId(String listenStudentId) {
        this.listenStudentId = listenStudentId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getPracticeDate() {
        return practiceDate;
    }

    public void setPracticeDate(String practiceDate) {
        this.practiceDate = practiceDate;
    }
}
