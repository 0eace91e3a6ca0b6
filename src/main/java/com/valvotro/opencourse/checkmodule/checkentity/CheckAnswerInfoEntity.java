/*
 * Answer record keyed by questionId; answer starts as an empty string rather than null.
 */
package com.valvotro.opencourse.checkmodule.checkentity;

import com.valvotro.opencourse.entity.SerializableMapper;

public class CheckAnswerInfoEntity extends SerializableMapper {
    public String questionId;
    public int sourceType;
    public boolean isCompleted;
    public String answer = "";
}
