/*
 * The sink interface used by DefaultLogger; withTag returns the writer so a tag and a write can be
 * chained.
 */
package com.syverex.la.kernal.log.core;

import com.syverex.la.kernal.log.LogLevel;

public interface LogWriter {

  LogWriter withTag(String tag);

  void write(@LogLevel int level, String content);

  void setEnabled(boolean enabled);

  void setTag(String tag);
}
