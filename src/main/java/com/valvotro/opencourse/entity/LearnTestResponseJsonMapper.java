/*
 * Response wrapper whose getData override narrows the result to LearningTestListData.
 */
package com.valvotro.opencourse.entity;

public class LearnTestResponseJsonMapper extends BaseMapper {
    public LearningTestListData data;

    @Override
    public LearningTestListData getData() {
        return data;
    }
}
