/*
 * Response wrapper whose public data field and getData override both give one
 * HomePageSubjectCourseData instance.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.homepagemodule.entity.HomePageSubjectCourseData;

/**
 * 首页分学科刷新课程返回数据Model
 */
public class HomePageSubjectCourseResponseJsonMapper extends BaseMapper {
    public HomePageSubjectCourseData data;

    @Override
    public HomePageSubjectCourseData getData() {
        return data;
    }
}
