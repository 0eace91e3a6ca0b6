/*
 * Named event-bus target whose fixed name is the desk clock alarm-done action string.
 */
package com.syverex.la.global.event;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class AlarmDoneAction extends AbstractNamedTarget {
    public AlarmDoneAction() {
        super("com.android.deskclock.ALARM_DONE");
    }
}
