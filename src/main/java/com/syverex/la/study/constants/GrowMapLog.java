/*
 * One shared Logger for grow-map code, created when the interface loads.
 */
package com.syverex.la.study.constants;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

/**
 * 长图日志
 */
public interface GrowMapLog {
    Logger logger = Log2.getLogger("com.valvotro.opencoursegrowmap", "growmap");
}
