/*
 * Response wrapper whose getData returns the AllLessonCardData payload.
 */
package com.valvotro.opencourse.entity;

public class AllLessonCardResponseJsonMapper extends BaseMapper{
    private AllLessonCardData data;

    @Override
    public AllLessonCardData getData() {
        return data;
    }
}
