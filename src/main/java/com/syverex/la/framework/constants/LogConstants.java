/*
 * Re-exports FrameworkLog's logger as a deprecated interface constant.
 */
package com.syverex.la.framework.constants;

import com.syverex.la.framework.FrameworkLog;
import com.syverex.la.kernal.log.Logger;

public interface LogConstants {
    @Deprecated
    Logger logger = FrameworkLog.logger;
}
