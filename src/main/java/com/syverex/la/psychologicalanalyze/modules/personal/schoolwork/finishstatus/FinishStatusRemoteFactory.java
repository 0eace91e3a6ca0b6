/*
 * Factory for FinishStatusRemote. The one static instance holds no state and is shared through
 * getInstance, and each get call returns a new remote.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus;

import dagger.internal.Factory;

public final class FinishStatusRemoteFactory implements Factory<FinishStatusBiz.FinishStatusRemote> {
  private final static FinishStatusRemoteFactory instance = new FinishStatusRemoteFactory();


  @Override
  public FinishStatusBiz.FinishStatusRemote get() {
    return new FinishStatusBiz.FinishStatusRemote();
  }

  public static Factory<FinishStatusBiz.FinishStatusRemote> getInstance() {
    return instance;
  }
}
