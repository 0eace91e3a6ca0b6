/*
 * Response mapper that exposes a CourseSpecialData from the home page entity package through
 * getData.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.homepagemodule.entity.CourseSpecialData;

public class CourseSpecialResponseJsonMapper extends BaseMapper {

    public CourseSpecialData data;

    @Override
    public CourseSpecialData getData() {
        return data;
    }
}
