/*
 * Subject model for selectable lists. subjectId and containFree are read-only, while subjectName,
 * itemType and isCheck also have setters, so callers can relabel an entry, change its item type
 * and flip its check flag. subjectName starts as an empty string and itemType as 2.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

/**
 * Describe: 科目实体类
 */
public class SubjectEntity extends SerializableMapper {

    private int subjectId;
    private String subjectName = "";
    private boolean containFree;
    private int itemType = 2;
    private boolean isCheck;

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isContainFree() {
        return containFree;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
