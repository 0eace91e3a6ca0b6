/*
 * Event type string constants, such as the value used for clicks.
 */
package com.valvotro.opencourse.bigdata;

public class BigDataEventType {
    /**
     * 点击事件
     */
    public static final String EVENT_TYPE_CLICK = "click";
}
