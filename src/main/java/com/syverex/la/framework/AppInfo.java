package com.syverex.la.framework;

/**
 * Read-only build values of the host app. getAppSecret returns a secret, so keep it out of logs.
 */
public interface AppInfo {

    String getVersionName();

    String getAppKey();

    String getAppSecret();

    boolean isDebug();

    String getChannel();
}
