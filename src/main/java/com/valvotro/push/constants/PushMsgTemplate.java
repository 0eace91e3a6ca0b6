/*
 * String values that mark a push message as transmission (透传) or non-transmission.
 */
package com.valvotro.push.constants;

import android.support.annotation.StringDef;

@StringDef({PushMsgTemplate.TRANSMISSION, PushMsgTemplate.UN_TRANSMISSION})
public @interface PushMsgTemplate {
    /**
     * 透传消息
     */
    String TRANSMISSION = "0";

    /**
     * 非透传消息
     */
    String UN_TRANSMISSION = "1";
}
