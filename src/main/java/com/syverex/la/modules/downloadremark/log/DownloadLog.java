/*
 * Shared download-module logger, reached as DownloadLog.logger.
 */
package com.syverex.la.modules.downloadremark.log;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.log.Logger;

/**
 * 缓存模块日志
 */
public interface DownloadLog {
  final Logger logger = Log2.getLogger("com.valvotro.opencoursedownload","download");
}
