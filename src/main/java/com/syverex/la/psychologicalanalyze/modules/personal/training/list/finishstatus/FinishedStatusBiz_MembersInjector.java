/*
 * Assigns a FinishedStatusBiz.Remote to a FinishedStatusBiz's mManager. The value is either taken
 * from the stored provider when injectMembers runs, or passed straight to setManager, which is the
 * path FinishedStatusBiz_Factory uses.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishedStatusBiz_MembersInjector implements MembersInjector<FinishedStatusBiz> {
  private Provider<FinishedStatusBiz.Remote> remoteProvider;

  public FinishedStatusBiz_MembersInjector(Provider<FinishedStatusBiz.Remote> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public void injectMembers(FinishedStatusBiz instance) {
    injectFields(instance);
  }

  public void injectFields(FinishedStatusBiz instance) {
    instance.mManager = remoteProvider.get();
  }

  public static void setManager(FinishedStatusBiz instance, FinishedStatusBiz.Remote mManager) {
    instance.mManager = mManager;
  }
}
