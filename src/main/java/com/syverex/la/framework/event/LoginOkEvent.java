/*
 * Passes "LOGIN_OK" and an empty string to AbstractNamedTarget.
 */
package com.syverex.la.framework.event;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class LoginOkEvent extends AbstractNamedTarget{
    public LoginOkEvent() {
        super("LOGIN_OK","");
    }
}
