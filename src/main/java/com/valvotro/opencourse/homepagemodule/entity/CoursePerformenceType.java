/*
 * Int codes marking a course as ordinary elective (0) or free (1).
 */
package com.valvotro.opencourse.homepagemodule.entity;

public class CoursePerformenceType {

    /**
     * 选修 普通
     */
    public static final int COURSE_PERFORMENCE_CONTAIN_CHECK = 0;

    /**
     * 免费课
     */
    public static final int COURSE_PERFORMENCE_CONTAIN_FREE = 1;

}
