/*
 * Keeps one process-wide current environment set through setEnv; getEnv falls back to
 * OnlineEnv.ONLINE while none is set, without storing it.
 */
package com.syverex.la.framework.env;

import com.syverex.la.framework.constants.LogConstants;

public class EnvManager {
    private static Environment2 currentEnv;

    public static Environment2 getEnv() {
        if (currentEnv == null) {
            LogConstants.logger.d("now env is empty");
            return OnlineEnv.ONLINE;
        }
        return currentEnv;
    }

    public static void setEnv(Environment2 env) {
        currentEnv = env;
        LogConstants.logger.d("set env to %s", env);
    }
}
