package com.syverex.la.framework;

/**
 * The signed-in user's credentials. getTokenId returns a secret, so keep it out of logs.
 */
public interface AppInfo {

    String getUserId();

    String getToken();

    String getTokenId();

    boolean hasCredentials();

    String getAccount();
}
