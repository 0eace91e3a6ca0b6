/*
 * String values for how a push message is handled: default, background data processing, foreground
 * display, or ignored.
 */
package com.valvotro.push.constants;

import android.support.annotation.StringDef;

@StringDef({PushHandleStrategy.DEFAULT, PushHandleStrategy.HANDLE_BACKGROUND, PushHandleStrategy.HANDLE_FRONT, PushHandleStrategy.IGNORE})
public @interface PushHandleStrategy {
    /**
     * 默认策略
     */
    String DEFAULT = "0";

    /**
     * 后台数据处理
     */
    String HANDLE_BACKGROUND = "1";

    /**
     * 前台界面显示
     */
    String HANDLE_FRONT = "2";

    /**
     * 不处理
     */
    String IGNORE = "3";
}
