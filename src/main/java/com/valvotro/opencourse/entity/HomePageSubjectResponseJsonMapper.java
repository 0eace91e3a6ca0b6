/*
 * Response wrapper for the featured course data; getData returns the public HomePageSubjectData
 * field as its typed payload.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.homepagemodule.entity.HomePageSubjectData;

/**
 * Description : 精品课程json数据
 */
public class HomePageSubjectResponseJsonMapper extends BaseMapper {
    public HomePageSubjectData data;

    @Override
    public HomePageSubjectData getData() {
        return data;
    }
}
