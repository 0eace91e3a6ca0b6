/*
 * Response mapper exposing the CourseCommentData payload through its public data field and
 * getData.
 */
package com.valvotro.opencourse.entity;

public class CourseCommentResponseJsonMapper extends BaseMapper {

   public CourseCommentData data;

    @Override
    public CourseCommentData getData() {
        return data;
    }
}
