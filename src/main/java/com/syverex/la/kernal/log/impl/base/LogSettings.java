/*
 * A mutable holder of global logging options, with chainable setters and package-private getters
 * read by AbstractLogger. It starts with no tag or prefix, level 0, debug off and an empty
 * listener list.
 */
package com.syverex.la.kernal.log.impl.base;

import com.syverex.la.kernal.log.LogLevel;
import com.syverex.la.kernal.log.listener.LogListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogSettings {

  private String tag;

  /**
   * 0 is below Log.VERBOSE, so by default LogDispatcher filters out no level.
   */
  private int level;

  private List<LogListener> listeners;

  private String tagPrefix;

  private boolean debug;

  public LogSettings() {
    listeners = new ArrayList<>();
  }

  public LogSettings setDebug(boolean debug) {
    this.debug = debug;
    return this;
  }

  public LogSettings setTagPrefix(String tagPrefix) {
    this.tagPrefix = tagPrefix;
    return this;
  }

  public LogSettings setLevel(@LogLevel int level) {
    this.level = level;
    return this;
  }

  /**
   * Replaces the list rather than adding to it: addListeners(a, b) followed by addListeners(c)
   * leaves only c, and a null array just clears the list.
   */
  public LogSettings addListeners(LogListener... listener) {
    clearListeners();
    if (listener != null) {
      this.listeners.addAll(Arrays.asList(listener));
    }
    return this;
  }

  /** same as setLevel */
  public LogSettings setLogLevel(@LogLevel int level) {
    return setLevel(level);
  }

  /** builder form: tag prefix of every line */
  public LogSettings debug(String tagPrefix) {
    return setTagPrefix(tagPrefix);
  }

  /** builder form: lowest level written */
  public LogSettings logLevel(@LogLevel int level) {
    return setLevel(level);
  }

  /** builder form: whether anything is written */
  public LogSettings showLog(boolean show) {
    return setDebug(show);
  }

  /** builder form: the outputs */
  public LogSettings adapters(LogListener... listeners) {
    return addListeners(listeners);
  }

  public LogSettings clearListeners() {
    this.listeners.clear();
    return this;
  }

  String getTag() {
    return tag;
  }

  int getLevel() {
    return level;
  }

  List<LogListener> getListeners() {
    return listeners;
  }

  String getTagPrefix() {
    return tagPrefix;
  }

  boolean isDebug() {
    return debug;
  }
}
