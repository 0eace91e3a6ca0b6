/*
 * Holds the logger that all dispatch classes share under one tag.
 */
package com.syverex.la.lib.dispatch;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

public interface DispatchConstants {
    Logger LOG = Log2.getLogger("com.syverex.la.lib.dispatch", "dispatch");
}
