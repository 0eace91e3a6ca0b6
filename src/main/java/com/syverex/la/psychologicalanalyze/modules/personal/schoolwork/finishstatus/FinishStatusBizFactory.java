/*
 * Builds wired FinishStatusBiz instances. Each get call creates a new object with the no-arg
 * constructor, asks the remote provider for a remote, and assigns it through the members
 * injector's static helper. createFactory only wraps the provider.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.finishstatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishStatusBizFactory implements Factory<FinishStatusBiz> {
  private final Provider<FinishStatusBiz.FinishStatusRemote> remoteProvider;

  public FinishStatusBizFactory(Provider<FinishStatusBiz.FinishStatusRemote> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public FinishStatusBiz get() {
    FinishStatusBiz instance = new FinishStatusBiz();
    // This assignment has to follow construction because the constructor leaves mManager unset.
    FinishStatusBizMembersInjector.injectManager(instance, remoteProvider.get());
    return instance;
  }

  public static Factory<FinishStatusBiz> createFactory(Provider<FinishStatusBiz.FinishStatusRemote> remoteProvider) {
    return new FinishStatusBizFactory(remoteProvider);
  }
}
