/*
 * String constants for click serial numbers, matching the clickId parameter of
 * BigDataCache.setEventPage.
 */
package com.valvotro.opencourse.bigdata;

/**
 * 点击的流水号
 */

public class BigDataEventClickId {
    /**
     * 首页科目的点击
     */
    public static final String HOMEPAGE_SUBJECT_CLICK = "100";
    public static final String HOME_PAGE_SIGN = "700";
    /**
     * 直播详情加入课程表的点击
     */
    public static final String LIVE_PLAY_ADD_TO_STUDY_LIST = "600";
}
