/*
 * Gives public access to the package-private shared LogSettings; Log2.settings() uses it.
 */
package com.syverex.la.kernal.log.impl.base;

public class LogConfigHolder {

  public static LogSettings getSettings(){
    return AbstractLogger.getSettings();
  }
}
