/*
 * Declares the int codes 0 to 10 that classify what a banner points at, with 0 meaning no target.
 * It also holds a banner speed value and the string codes "1" to "7" for function targets. The
 * class only holds constants, so their meaning comes from the code that compares against them.
 */
package com.valvotro.opencourse.homepagemodule.entity;

public class BannerBusinessType {

    public static final int BUSINESS_TYPE_NONE = 0;   //都不是，不跳转

    public static final int BUSINESS_TYPE_URL = 1;          //外链  h5


    public static final int BUSINESS_TYPE_COURSE = 2;      //课程系列

    public static final int BUSINESS_TYPE_POST = 3;        //文章

    public static final int BUSINESS_TYPE_FM = 4;        //FM

    public static final int BUSINESS_TYPE_FUNCTION = 5;        //功能性

    public static final int BUSINESS_TYPE_LIVE = 6;              //直播课

    public static final int BUSINESS_TYPE_PSYCHOLOGICAL_ANALYZE = 7;        //心理话题解析

    public static final int BUSINESS_TYPE_PSY_COURSE = 8;                       //心理课程

    public static final int BUSINESS_TYPE_PSY_COURSE_LIST = 9;                 //心理课程列表

    public static final int BUSINESS_TYPE_PSY_COURSE_LESSON_DETAIL = 10;                 //心理课程课程详情


    public static final int BANNER_SPEED = 3000;

    /**
     * Unlike the int codes above, these are Strings, so any check against them needs equals rather
     * than ==.
     */
    public static final String FUNCTION_INVITE_FRIEND = "1";
    public static final String FUNCTION_ORDER = "2";
    public static final String FUNCTION_LEARN_CARD = "3";
    public static final String FUNCTION_CACHE = "4";
    public static final String FUNCTION_MODIFY_DATA = "5";
    public static final String FUNCTION_FEED_BACK = "6";
    public static final String FUNCTION_LEARN_RANK = "7";
}
