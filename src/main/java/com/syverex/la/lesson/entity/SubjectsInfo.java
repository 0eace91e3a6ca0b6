package com.syverex.la.lesson.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

/**
 * A subject of a grade in the purchased-course filter; isCheck marks the chosen one.
 */
public class SubjectsInfo extends SerializableMapper {
    private String subjectId = "";
    private String subjectName = "";
    private boolean isCheck;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
