/*
 * Named event-bus target whose fixed name is the desk clock alarm-alert action string.
 */
package com.syverex.la.global.event;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class AlarmAlertAction extends AbstractNamedTarget {
    public AlarmAlertAction() {
        super("com.android.deskclock.ALARM_ALERT");
    }
}
