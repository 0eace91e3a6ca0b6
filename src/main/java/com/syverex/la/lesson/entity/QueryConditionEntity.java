/*
 * Describes one query condition by id and display name, plus a check flag. The flag is the only
 * value with a setter.
 */
package com.syverex.la.lesson.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class QueryConditionEntity extends SerializableMapper {
    private String conditionId = "";
    private String conditionName = "";
    private boolean isCheck;

    public String getConditionId() {
        return conditionId;
    }

    public String getConditionName() {
        return conditionName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
