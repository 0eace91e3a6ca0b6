/*
 * A DispatchRequest whose method and params are public fields, with no callback. @Keep stops
 * shrinkers from removing it.
 */
package com.syverex.la.h5.impl;

import android.support.annotation.Keep;

import com.syverex.la.lib.dispatch.DispatchRequest;

@Keep
public class KklUrlBean implements DispatchRequest {
  public String method;
  public String params;

  public KklUrlBean() {
  }

  @Override
  public String method() {
    return this.method;
  }

  @Override
  public String params() {
    return this.params;
  }

  @Override
  public String callback() {
    // Always null, so a request built from this bean carries no callback.
    return null;
  }
}
