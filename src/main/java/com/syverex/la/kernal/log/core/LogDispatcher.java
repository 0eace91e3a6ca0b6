/*
 * The last stage of a write: it filters by the enabled switch and the level, then hands the level,
 * tag and content to each listener.
 */
package com.syverex.la.kernal.log.core;

import android.util.Log;

import com.syverex.la.kernal.log.LogLevel;
import com.syverex.la.kernal.log.impl.base.LogConfig;
import com.syverex.la.kernal.log.listener.LogListener;

public class LogDispatcher extends BaseLogger {

  LogDispatcher(LogConfig config) {
    super(config);
  }

  @Override
  public void write(@LogLevel int level, String content) {
    if (!isEnabled()) {
      return;
    }
    int defLevel = resolveLevel();
    // With level 0 in the settings, every level from 2 to 7 passes; with INFO (4), a DEBUG (3)
    // line is dropped.
    if (level < Log.VERBOSE || level > Log.ASSERT || level < defLevel) {
      return;
    }
    // The tag is resolved only after the filters, so a dropped line leaves its one-shot tag
    // pending for the next write on this thread.
    String tag = resolveTag();
    for (LogListener listener : resolveListeners()) {
      listener.log(level, tag, content);
    }
  }
}
