/*
 * Passes "LOGIN_OK_SPLASH" and an empty string to AbstractNamedTarget's constructor.
 */
package com.syverex.la.framework.event;

import com.syverex.la.kernal.eventbus.AbstractNamedTarget;

public class LoginOkSplashEvent extends AbstractNamedTarget{
    public LoginOkSplashEvent() {
        super("LOGIN_OK_SPLASH","");
    }
}
