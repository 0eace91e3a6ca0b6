/*
 * Supplies the single logger that the H5 base classes share, created when this class loads.
 */
package com.syverex.la.module.h5.base;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

/**
 * @描述 : H5 基础模块日志记录
 */
public final class H5BaseLog {

    public static final Logger LOG = Log2.getLogger("kkl-module-h5-base", "module-h5-base");

}
