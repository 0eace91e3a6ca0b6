/*
 * A concrete Logger that formats each message, appends any throwable's stack trace and passes the
 * level and text to a LogWriter from LoggerFactory. Each public level method calls format and then
 * the private log, which checks the global debug flag before writing. It passes itself to
 * LoggerFactory.create; as an AbstractLogger it is also a LogConfig over the shared LogSettings.
 */
package com.syverex.la.kernal.log.impl;

import android.util.Log;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.log.LogLevel;
import com.syverex.la.kernal.log.core.LogWriter;
import com.syverex.la.kernal.log.core.LoggerFactory;
import com.syverex.la.kernal.log.impl.base.AbstractLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DefaultLogger extends AbstractLogger {

  private LogWriter writer;

  public DefaultLogger() {
    writer = LoggerFactory.create(this);
  }

  @Override
  public Logger setEnabled(boolean enable) {
    writer.setEnabled(enable);
    return this;
  }

  /**
   * Sets the writer's lasting tag through setTag, not the one-shot tag of LogWriter.withTag.
   */
  @Override
  public Logger withTag(String tag) {
    writer.setTag(tag);
    return this;
  }

  /**
   * A bad pattern keeps the raw text: format("100%") throws and returns "100%". A null pattern
   * gives null content.
   */
  private String format(String log, Object... args) {
    try {
      log = String.format(log, args);
    } catch (Exception e) {
      // 格式化失败时保留原文
    }
    return log;
  }

  private void log(@LogLevel int level, String tag, String content, Throwable throwable) {
    // This is the global debug flag; the writer's own setEnabled switch is a separate gate.
    if (!isEnabled()) {
      return;
    }
    // The trace follows the message after " : ". With no message, as in logThrowable, the trace
    // stands alone.
    if (throwable != null) {
      if (content != null) {
        content += " : " + stackTraceOf(throwable);
      } else {
        content = stackTraceOf(throwable);
      }
    }
    write(level, tag, content);
  }

  private void write(@LogLevel int level, String tag, String content) {
    // Every caller in this class passes a null tag.
    this.writer.withTag(tag).write(level, content);
  }


  private static String stackTraceOf(Throwable throwable) {
    for (Throwable x = throwable; x != null; x = x.getCause()) {
      ;
    }
    // printStackTrace also writes the "Caused by" chain, here into an in-memory buffer.
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    throwable.printStackTrace(printWriter);
    printWriter.flush();
    return stringWriter.toString();
  }

  @Override
  public void debug(String format, Object... args) {
    log(Log.DEBUG, null, format(format, args), null);
  }

  @Override
  public void logThrowable(Throwable t) {
    log(Log.ERROR, null, null, t);
  }

  @Override
  public void error(String format, Object... args) {
    log(Log.ERROR, null, format(format, args), null);
  }

  @Override
  public void errorWithCause(Throwable t, String format, Object... args) {
    log(Log.ERROR, null, format(format, args), t);
  }

  @Override
  public void warn(String format, Object... args) {
    log(Log.WARN, null, format(format, args), null);
  }

  @Override
  public void info(String format, Object... args) {
    log(Log.INFO, null, format(format, args), null);
  }

  @Override
  public void d(String format, Object... args) {
    debug(format, args);
  }

  @Override
  public void verbose(String format, Object... args) {
    log(Log.VERBOSE, null, format(format, args), null);
  }

  @Override
  public void exception(Throwable t) {
    logThrowable(t);
  }
}
