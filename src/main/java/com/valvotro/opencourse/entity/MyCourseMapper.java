/*
 * Response wrapper whose getData returns the MyCourseDatas payload.
 */
package com.valvotro.opencourse.entity;

/**
 * 已购课程列表
 */
public class MyCourseMapper extends BaseMapper {
    private MyCourseDatas data;

    @Override
    public MyCourseDatas getData() {
        return data;
    }
}
