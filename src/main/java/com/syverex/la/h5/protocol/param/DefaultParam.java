/*
 * Parameter carrying one message, which can also be built directly from a message string.
 */
package com.syverex.la.h5.protocol.param;

import android.support.annotation.Keep;

@Keep
public class DefaultParam {
    public DefaultParam(String message) {
        this.message = message;
    }

    public String message;
}
