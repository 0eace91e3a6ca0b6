/*
 * Parameter pairing an event name with the callback to invoke for it.
 */
package com.syverex.la.h5.protocol.param;

import android.support.annotation.Keep;

@Keep
public class RegisterEventParam {
    public String callback;
    public String eventName;
}
