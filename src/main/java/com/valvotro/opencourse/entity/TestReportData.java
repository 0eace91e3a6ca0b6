/*
 * Test report payload: batch, course and lesson ids, the user's time and score, the average score,
 * beat rates for score and time, a suggestion, the course title and the per-question answer
 * results. Every figure is held as a String, so any arithmetic or numeric comparison needs parsing
 * first. Each getter and setter only reads or writes its field, and the answer list is stored by
 * reference.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;

public class TestReportData extends SerializableMapper {
    private String batchId;
    private String courseId;
    private String lessonId;
    private String userTime;
    /**
     * As a string, a text comparison with averageScore goes by characters, so "9" sorts after "85"
     * even though 9 is the lower score.
     */
    private String userScore;
    private String averageScore;
    private String scoreBeatRate;
    private String timeBeatRate;
    private String suggest;
    private String courseTitle;
    private ArrayList<TestReportEntity> answerResultList;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getUserTime() {
        return userTime;
    }

    public void setUserTime(String userTime) {
        this.userTime = userTime;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getScoreBeatRate() {
        return scoreBeatRate;
    }

    public void setScoreBeatRate(String scoreBeatRate) {
        this.scoreBeatRate = scoreBeatRate;
    }

    public String getTimeBeatRate() {
        return timeBeatRate;
    }

    public void setTimeBeatRate(String timeBeatRate) {
        this.timeBeatRate = timeBeatRate;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public ArrayList<TestReportEntity> getAnswerResultList() {
        return answerResultList;
    }

    /**
     * Stores the caller's list itself, not a copy, so changes to that list show through
     * getAnswerResultList.
     */
    public void setAnswerResultList(ArrayList<TestReportEntity> answerResultList) {
        this.answerResultList = answerResultList;
    }

    public String getLessonId() {
        return lessonId;
    }

    /**
     * The course-title and lesson-id accessors below are placed out of field order, but each still
     * only reads or writes its own field.
     */
    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }
}
