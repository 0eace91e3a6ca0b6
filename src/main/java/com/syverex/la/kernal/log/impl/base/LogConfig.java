/*
 * A read-only set of logging defaults that BaseLogger falls back on when its own values are unset.
 */
package com.syverex.la.kernal.log.impl.base;

import com.syverex.la.kernal.log.listener.LogListener;

import java.util.List;

public interface LogConfig {

  String getTag();

  List<LogListener> getListeners();

  String getTagPrefix();

  int getLevel();
}
