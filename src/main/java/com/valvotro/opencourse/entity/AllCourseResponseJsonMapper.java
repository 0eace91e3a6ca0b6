/*
 * Response wrapper whose getData returns the AllCourseData payload.
 */
package com.valvotro.opencourse.entity;

public class AllCourseResponseJsonMapper extends BaseMapper {
    private AllCourseData data;

    @Override
    public AllCourseData getData() {
        return data;
    }
}
