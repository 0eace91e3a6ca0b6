/*
 * Fills the injected remote field of an existing FinishStatusBiz. injectMembers goes through
 * injectFields, which asks the provider on each call, and injectManager does the plain field
 * write. The factory uses the same static helper, so both paths set the field the same way.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishStatusBizMembersInjector implements MembersInjector<FinishStatusBiz> {
  private  Provider<FinishStatusBiz.FinishStatusRemote> remoteProvider;

  public FinishStatusBizMembersInjector(
      Provider<FinishStatusBiz.FinishStatusRemote> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public void injectMembers(FinishStatusBiz instance) {
    injectFields(instance);
  }


  public void injectFields(FinishStatusBiz instance) {
    injectManager(instance, remoteProvider.get());
  }

  public static void injectManager(FinishStatusBiz instance, FinishStatusBiz.FinishStatusRemote mManager) {
    instance.mManager = mManager;
  }
}
