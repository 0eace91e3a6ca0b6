/*
 * Creates a FinishedStatusBiz with its constructor, then sets mManager from the Remote provider
 * through the members injector's static setter. Each get() asks the provider again, so whether
 * Remote objects are shared is up to that provider.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.training.list.finishstatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinishedStatusBiz_Factory implements Factory<FinishedStatusBiz> {
  private final Provider<FinishedStatusBiz.Remote> remoteProvider;

  public FinishedStatusBiz_Factory(Provider<FinishedStatusBiz.Remote> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public FinishedStatusBiz get() {
    FinishedStatusBiz instance = new FinishedStatusBiz();
    FinishedStatusBiz_MembersInjector.setManager(instance, remoteProvider.get());
    return instance;
  }

  public static Factory<FinishedStatusBiz> create(Provider<FinishedStatusBiz.Remote> remoteProvider) {
    return new FinishedStatusBiz_Factory(remoteProvider);
  }
}
