/*
 * Response mapper whose data field holds a CourseisDeletEntity, returned by getData unchanged.
 */
package com.valvotro.opencourse.entity;

/**
 * 删除该课程
 */
public class CourseIsDeletResponseJsonMapper extends BaseMapper {

    public CourseisDeletEntity data;

    @Override
    public CourseisDeletEntity getData() {
        return data;
    }
}
