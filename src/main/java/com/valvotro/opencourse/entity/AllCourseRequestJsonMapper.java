/*
 * Request parameters for a paged course list, filtered by grade and subject.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class AllCourseRequestJsonMapper implements Serializable {
    /** 年级ID*/
    public int grade;
    /** 科目ID*/
    public int subjectId;
    /** 第几页*/
    public int pageIndex;
    /** 每页显示数量*/
    public int pageSize;
}
