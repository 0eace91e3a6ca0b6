/*
 * Mutable question bean with one getter and setter per field. optionList is stored and returned as
 * the same ArrayList reference, so checking an option through getOptionList changes this
 * question's own state.
 */
package com.valvotro.opencourse.entity;

import java.util.ArrayList;

/**
 * One question of an after-class test: its id, type (1 single choice, 2 multiple choice, 3
 * true/false, 4 written answer), HTML content, course title and options.
 */
public class TestAfterEntity extends SerializableMapper {
    private String id;
    /**
     * 0 until set, which is none of the four question types.
     */
    private int qType;
    private String content;
    private String courseTitle;
    private ArrayList<TestAfterOptionInfo> optionList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getqType() {
        return qType;
    }

    public void setqType(int qType) {
        this.qType = qType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    /**
     * Returns the stored list itself, possibly null, not a copy.
     */
    public ArrayList<TestAfterOptionInfo> getOptionList() {
        return optionList;
    }

    /**
     * Stores the caller's list by reference; later edits to it show here.
     */
    public void setOptionList(ArrayList<TestAfterOptionInfo> optionList) {
        this.optionList = optionList;
    }
}
