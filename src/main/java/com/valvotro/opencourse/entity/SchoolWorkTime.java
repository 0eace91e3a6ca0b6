/*
 * Pairs a time stamp string with a tag code. @IntDef on TAG lets lint flag constructor codes other
 * than TAG_COMMON, TAG_TODAY or TAG_RECENT_WEEK, and both values are read back through getters
 * only.
 */
package com.valvotro.opencourse.entity;

import android.support.annotation.IntDef;

/**
 * Describe: 校内作业时间数据类
 */
public class SchoolWorkTime {

    public static final int TAG_COMMON = 0;
    public static final int TAG_TODAY = 1;
    public static final int TAG_RECENT_WEEK = 2;

    @IntDef({TAG_COMMON, TAG_TODAY, TAG_RECENT_WEEK})
    public @interface TAG {

    }

    private String timeStamp;
    private int code;

    public SchoolWorkTime(String timeStamp, @TAG int code) {
        this.timeStamp = timeStamp;
        this.code = code;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public int getCode() {
        return code;
    }

}
