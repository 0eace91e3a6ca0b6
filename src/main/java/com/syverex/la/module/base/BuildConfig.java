package com.syverex.la.module.base;

import com.syverex.la.kernal.log.Logger;

/**
 * Build settings of the module-base library: its logger.
 */
public final class BuildConfig {

    public static final Logger logger = ModuleBaseLog.LOG;

    private BuildConfig() {
    }
}
