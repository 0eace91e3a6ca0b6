/*
 * Describes one grade by id, name and subject list. Its check flag is the only field with a
 * setter, so it is the one value callers change after the object is filled.
 */
package com.syverex.la.lesson.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.ArrayList;

public class GradeSubjectsEntity extends SerializableMapper {
    private String gradeId = "";
    private String gradeName = "";
    private ArrayList<SubjectsInfo> subjectsList;
    /**
     * Starts false, and only setCheck changes it.
     */
    private boolean isCheck;

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public ArrayList<SubjectsInfo> getSubjectsList() {
        return subjectsList;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
