/*
 * Response mapper holding a CourseDetailData payload in data and returning it from getData.
 */
package com.valvotro.opencourse.entity;

/**
 * 获取课程详情
 */
public class CourseDetailResponseJsonMapper extends BaseMapper {

    public CourseDetailData data;

    @Override
    public CourseDetailData getData() {
        return data;
    }
}
