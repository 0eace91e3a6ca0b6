/*
 * Response mapper that uses CourseRankData from the home page entity package as its data payload.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.homepagemodule.entity.CourseRankData;

public class CourseRankResponseJsonMapper extends BaseMapper {

    public CourseRankData data;

    @Override
    public CourseRankData getData() {
        return data;
    }
}
