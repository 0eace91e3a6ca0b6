/*
 * Passes "LOGIN_OUT" and 0 to AbstractNamedTarget; UserSession.logout posts it.
 */
package com.syverex.la.framework.event;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class LogoutEvent extends AbstractNamedTarget {
    public LogoutEvent() {
        super("LOGIN_OUT",0);
    }
}
