/*
 * Response mapper whose public data holds a CourseCommentPraiseEntity, returned by getData.
 */
package com.valvotro.opencourse.entity;

public class CourseCommentPraiseResponseJsonMapper extends BaseMapper {
    public CourseCommentPraiseEntity data;

    @Override
    public CourseCommentPraiseEntity getData() {
        return data;
    }
}
