/*
 * Response wrapper whose getData override narrows the result to LessonPlayPercent.
 */
package com.valvotro.opencourse.entity;

public class LessonPlayPercentResponseJsonMapper extends BaseMapper{
    public LessonPlayPercent data;
    @Override
    public LessonPlayPercent getData() {
        return data;
    }
}
