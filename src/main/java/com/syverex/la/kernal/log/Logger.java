/*
 * The logging API: level-named methods take a String.format pattern plus arguments, and withTag
 * and setEnabled return the logger for chaining.
 */
package com.syverex.la.kernal.log;

// api 规范
public interface Logger {

  /**
   * In DefaultLogger this sets a lasting tag, not one for the next line only.
   */
  Logger withTag(String tag);

  Logger setEnabled(boolean enable);

  void debug(String format, Object... args);

  void logThrowable(Throwable t);

  void errorWithCause(Throwable t, String format, Object... args);

  void error(String format, Object... args);

  void warn(String format, Object... args);

  void info(String format, Object... args);

  /** short form of debug */
  void d(String format, Object... args);

  void verbose(String format, Object... args);

  /** same as logThrowable */
  void exception(Throwable t);

  /** same as debug */
  default void log(String format, Object... args) {
    debug(format, args);
  }

}
