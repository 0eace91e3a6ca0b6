/*
 * Int codes for two course page kinds: rank is 1 and special topic is 2.
 */
package com.valvotro.opencourse.homepagemodule.entity;

public class CoursePageType {

    public static final int COURSE_TYPE_SPECIAL = 2;   //专题

    public static final int COURSE_TYPE_RANK = 1;   //排行榜
}
