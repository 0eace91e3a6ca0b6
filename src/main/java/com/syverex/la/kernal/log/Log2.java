/*
 * A static front door to logging. It forwards to one shared DefaultLogger and caches extra loggers
 * by type. All of them read the global LogSettings returned by settings(), whose debug flag starts
 * false, so nothing is written until showLog(true) or setDebug(true) is called.
 */
package com.syverex.la.kernal.log;

import com.syverex.la.kernal.log.impl.DefaultLogger;
import com.syverex.la.kernal.log.impl.base.LogConfigHolder;
import com.syverex.la.kernal.log.impl.base.LogSettings;

import java.util.HashMap;
import java.util.Map;

public final class Log2 {

  /**
   * This turns on only the writer's own switch; output still needs the global debug flag.
   */
  private static Logger defaultLogger = new DefaultLogger().setEnabled(true);

  private static Map<String, Logger> loggers = new HashMap<>();

  public static LogSettings settings() {
    return LogConfigHolder.getSettings();
  }

  /**
   * 获取自定义类型的日志
   */
  public static synchronized Logger getLogger(String type, String prefix) {
    // Loggers are cached per type in a plain HashMap guarded by the class lock. The same type always
    // returns the same instance.
    Logger logger = loggers.get(type);
    if (logger == null) {
      logger = new DefaultLogger();
      loggers.put(type, logger);
    }
    // The prefix becomes the logger's lasting tag through withTag, replacing any tag an earlier
    // call gave this type; a null or empty prefix keeps the old one.
    if (prefix != null && !prefix.equals("")) {
      logger.withTag(prefix);
    }
    return logger;
  }

  public static void debug(String format, Object... args) {
    defaultLogger.debug(format, args);
  }

  public static void logThrowable(Throwable t) {
    defaultLogger.logThrowable(t);
  }

  public static void error(String format, Object... args) {
    defaultLogger.error(format, args);
  }


  public static void errorWithCause(Throwable t, String format, Object... args) {
    defaultLogger.errorWithCause(t, format, args);
  }

  public static void info(String format, Object... args) {
    defaultLogger.info(format, args);
  }

}
