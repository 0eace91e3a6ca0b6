/*
 * Response mapper returning its CourseListData payload from getData, and also marked Serializable
 * itself.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CourseListResponseJsonMapper extends BaseMapper implements Serializable{

    public CourseListData data;

    @Override
    public CourseListData getData() {
        return data;
    }
}
