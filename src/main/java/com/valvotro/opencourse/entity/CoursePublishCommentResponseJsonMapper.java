/*
 * Response mapper whose public data holds a CoursePublishCommentEntity returned by getData.
 */
package com.valvotro.opencourse.entity;

public class CoursePublishCommentResponseJsonMapper extends BaseMapper {

    public CoursePublishCommentEntity data;

    @Override
    public CoursePublishCommentEntity getData() {
        return data;
    }

}
