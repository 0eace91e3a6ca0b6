/*
 * Hands out a new FinishedStatusBiz.Remote on every get(), while create always returns the same
 * single factory object.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus;

import dagger.internal.Factory;

public final class FinishedStatusBiz_Remote_Factory implements Factory<FinishedStatusBiz.Remote> {
  private static final FinishedStatusBiz_Remote_Factory INSTANCE = new FinishedStatusBiz_Remote_Factory();

  @Override
  public FinishedStatusBiz.Remote get() {
    return new FinishedStatusBiz.Remote();
  }

  public static Factory<FinishedStatusBiz.Remote> create() {
    return INSTANCE;
  }
}
