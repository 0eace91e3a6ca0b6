/*
 * Response mapper carrying one CourseCommentMainEntity as data, returned unchanged by the
 * overridden getData.
 */
package com.valvotro.opencourse.entity;

/**
 * 获取课程评论详情
 */
public class CourseCommentDetailJsonMapper extends BaseMapper {

    public CourseCommentMainEntity data;

    @Override
    public CourseCommentMainEntity getData() {
        return data;
    }
}
