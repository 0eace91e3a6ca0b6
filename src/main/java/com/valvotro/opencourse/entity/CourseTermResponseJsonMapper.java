/*
 * Response wrapper whose getData override narrows the payload to CourseTermData and returns the
 * public data field.
 */
package com.valvotro.opencourse.entity;

public class CourseTermResponseJsonMapper extends BaseMapper {

    public CourseTermData data;

    @Override
    public CourseTermData getData() {
        return data;
    }
}
