/*
 * Holds one static logger for the module-base code, created when the class loads.
 */
package com.syverex.la.module.base;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

/**
 * @描述 : 系统日志记录类
 */
public final class ModuleBaseLog {

    public static final Logger LOG = Log2.getLogger("module-base", "module-base");

}
