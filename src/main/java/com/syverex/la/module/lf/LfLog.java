/*
 * Holds one static logger for the lf code, created when the class loads.
 */
package com.syverex.la.module.lf;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

/**
 * @描述 : lf 模块日志记录
 */
public final class LfLog {

    public static final Logger LOG = Log2.getLogger("kkl-kernal-lf", "lf");

}
