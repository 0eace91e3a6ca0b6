/*
 * Int codes that tell a video course (1) from a live course (2).
 */
package com.valvotro.opencourse.homepagemodule.entity;

public class CourseType {

    public static final int COURSE_TYPE_VIDEO = 1;   //视频

    public static final int COURSE_TYPE_LIVE = 2;   //直播
}
