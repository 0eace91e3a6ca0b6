/*
 * HttpScheduler and RequestExecutor both write through this shared logger.
 */
package com.syverex.la.kernal.http;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

/**
 * 网络模块常量
 */
public interface HttpConstants {

    Logger LOG = Log2.getLogger("kkl-kernal-http", "http");
}
