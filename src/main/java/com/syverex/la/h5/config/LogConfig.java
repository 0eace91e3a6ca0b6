/*
 * Holds one logger, created once with two module tags, for this module's code to share.
 */
package com.syverex.la.h5.config;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface LogConfig {
    Logger logger = Log2.getLogger("kkl-module-h5", "module-h5");
}
