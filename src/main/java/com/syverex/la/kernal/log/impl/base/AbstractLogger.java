/*
 * All loggers share one static LogSettings and read their tag, prefix, listeners, level and
 * enabled flag from it. A change there applies to every logger at its next call.
 */
package com.syverex.la.kernal.log.impl.base;

import com.syverex.la.kernal.log.Logger;
import com.syverex.la.kernal.log.listener.LogListener;

import java.util.List;

public abstract class AbstractLogger implements Logger, LogConfig {

  private static LogSettings settings;

  static {
    settings = new LogSettings();
  }

  static LogSettings getSettings() {
    return settings;
  }

  protected boolean isEnabled() {
    // The debug flag defaults to false, so no logger writes until the settings turn it on.
    return settings.isDebug();
  }

  @Override
  public String getTag() {
    return settings.getTag();
  }

  @Override
  public List<LogListener> getListeners() {
    return settings.getListeners();
  }

  @Override
  public String getTagPrefix() {
    return settings.getTagPrefix();
  }

  @Override
  public int getLevel() {
    return settings.getLevel();
  }
}
