/*
 * Named event-bus target whose name is taken from Intent.ACTION_NEW_OUTGOING_CALL rather than
 * written out as a literal.
 */
package com.syverex.la.global.event;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class CallOutgoingAction extends AbstractNamedTarget {
    public CallOutgoingAction() {
        super(android.content.Intent.ACTION_NEW_OUTGOING_CALL);
    }
}
