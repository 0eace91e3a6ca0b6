/*
 * Holds per-writer state (an enabled switch, a tag, a one-shot tag per thread and a listener
 * list). Each value is resolved against the LogConfig passed in at construction whenever the
 * writer's own value is unset or empty.
 */
package com.syverex.la.kernal.log.core;

import android.util.Log;

import com.syverex.la.kernal.log.impl.base.LogConfig;
import com.syverex.la.kernal.log.listener.LogListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLogger implements LogWriter {

  /**
   * A per-thread one-shot tag, set by withTag and cleared by the next resolveTag on the same
   * thread.
   */
  private ThreadLocal<String> nextTag = new ThreadLocal<>();

  private boolean enabled = true;

  /**
   * Stays 0 unless set. That lies outside Log.VERBOSE (2) to Log.ASSERT (7), so resolveLevel falls
   * back to the config level.
   */
  private int level;

  private String tag;

  private String tagPrefix;

  private List<LogListener> listeners;

  private LogConfig config;

  public BaseLogger(LogConfig config) {
    this.config = config;
    this.listeners = new ArrayList<>();
  }

  @Override
  public LogWriter withTag(String nextTag) {
    if (nextTag != null && !nextTag.equals("")) {
      this.nextTag.set(nextTag);
    }
    return this;
  }

  protected boolean isEnabled() {
    return enabled;
  }

  protected int resolveLevel() {
    if (level >= Log.VERBOSE && level <= Log.ASSERT) {
      return level;
    }
    return config.getLevel();
  }

  /**
   * The pending one-shot tag comes first, then a non-empty own tag, then the config tag, and null
   * becomes "". The own or config prefix is then prepended: config prefix "App-" with
   * withTag("Net") gives "App-Net".
   */
  protected String resolveTag() {
    String result = nextTag.get();
    if (result != null) {
      nextTag.remove();
    } else if ((result = tag) == null || tag.equals("")) {
      if (config != null) {
        result = config.getTag();
      }
    }

    if (result == null) {
      result = "";
    }

    String prefix = tagPrefix;

    if (prefix == null || tagPrefix.equals("")) {
      prefix = config.getTagPrefix();
    }

    if (prefix != null && !prefix.equals("")) {
      result = prefix + result;
    }
    return result;
  }

  /**
   * The writer's own listeners win only when non-empty; otherwise the config's list is used, or
   * the empty own list if the config returns null.
   */
  protected List<LogListener> resolveListeners() {
    if (listeners.size() != 0) {
      return listeners;
    } else if (config != null) {
      List<LogListener> other = null;
      if ((other = config.getListeners()) != null) {
        return other;
      }
    }
    return listeners;
  }


  @Override
  public void setTag(String tag) {
    this.tag = tag;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
