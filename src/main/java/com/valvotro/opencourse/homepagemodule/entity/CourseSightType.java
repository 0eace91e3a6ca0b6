/*
 * Int codes 0 to 5 that tag a course's listing group, with 0 as a plain course and 1 to 5 as the
 * special groups below.
 */
package com.valvotro.opencourse.homepagemodule.entity;

public class CourseSightType {
    public static final int COMMON_COURSE = 0;  //普通
    public static final int RECOMMEND_COURSE = 1;   //推荐课程
    public static final int NEW_COURSE = 2;   //最新发布
    public static final int HOT_COURSE = 3;    //最热课程
    public static final int SIGHT_COURSE =4;//最神最课
    public static final int FUN_COURSE = 5;//最萌课程

}
