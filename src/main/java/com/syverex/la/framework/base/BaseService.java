/*
 * Service base that adds nothing to LfService beyond a private reference to the shared framework
 * logger.
 */
package com.syverex.la.framework.base;

import com.syverex.la.framework.FrameworkLog;
import com.syverex.la.kernal.lf.base.LfService;
import com.syverex.la.kernal.log.Logger;

public abstract class BaseService extends LfService {

    private static final Logger logger = FrameworkLog.logger;
}
