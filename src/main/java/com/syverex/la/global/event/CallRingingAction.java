/*
 * Named event-bus target for the ringing call state. Its name is a literal string, not a
 * TelephonyManager constant.
 */
package com.syverex.la.global.event;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class CallRingingAction extends AbstractNamedTarget {
    public CallRingingAction() {
        super("TelephonyManager.CALL_STATE_RINGING");
    }
}
