/*
 * Holds one shared static Logger that the base classes in this package log through.
 */
package com.syverex.la.framework;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public final class FrameworkLog {

    public static final Logger logger = Log2.getLogger("kkl-module-framework", "framework");
}
