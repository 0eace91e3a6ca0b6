/*
 * Payload for the post-lesson test: a course id, a commodity id and the list of TestAfterEntity
 * questions, each behind a plain getter and setter.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;

public class TestAfterData extends SerializableMapper {
    private String courseId;
    private String commodityId;
    private ArrayList<TestAfterEntity> questionList;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * Returns the stored list itself, which stays null until it is set.
     */
    public ArrayList<TestAfterEntity> getQuestionList() {
        return questionList;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show through
     * getQuestionList.
     */
    public void setQuestionList(ArrayList<TestAfterEntity> questionList) {
        this.questionList = questionList;
    }
}
