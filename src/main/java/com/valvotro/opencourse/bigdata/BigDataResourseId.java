/*
 * String identifiers for content areas, written as a group number and an item number. The first
 * part groups related areas: 1.x for home-page sections, 2.x for subject courses, 3.x for
 * purchased courses, 4.x for report recommendations and 5.x for kinds of live class.
 */
package com.valvotro.opencourse.bigdata;

public class BigDataResourseId {

    /**
     * 首页功能区
     */
    public static final String HOME_PAGE_FUNCTION_RID = "1.1";
    /**
     * 首页 最近学习的标签
     */
    public static final String HOME_PAGE_RECENTLY_LEARN_RID = "1.2";
    /**
     * 课程视界
     */
    public static final String COURSE_SIGHT_RID = "1.3";
    /**
     * 新上课程
     */
    public static final String COURSE_NEW_RID = "1.4";
    /**
     * 热门课程
     */
    public static final String COURSE_HOT_RID = "1.5";
    /**
     * 为你推荐
     */
    public static final String COURSE_RECOMMEND_RID = "1.6";
    /**
     * 直播推荐课
     */
    public static final String COURSE_LIVE_RECOMMEND_RID = "1.7";
    /**
     * 分专题课
     */
    public static final String COURSE_SUBJECT_RID = "2.1";
    /**
     * 已买点播课
     */
    public static final String COURSE_BUYED_VOD_RID = "3.1";
    /**
     * 已买直播课
     */
    public static final String COURSE_BUYED_LIVE_RID = "3.2";
    /**
     * 报告推荐课
     */
    public static final String COURSE_REPORT_RECOMMEND_RID = "4.1";
    /**
     * 公开课
     */
    public static final String LIVE_OPEN_CLASS_RID = "5.1";
    /**
     * 优惠课
     */
    public static final String LIVE_SALE_CLASS_RID = "5.2";
    /**
     * 正式课
     */
    public static final String LIVE_CLASSIC_CLASS_RID = "5.3";

}
