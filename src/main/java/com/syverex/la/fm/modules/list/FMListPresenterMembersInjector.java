/*
 * Sets an FMListPresenter's fmManager field from a repository provider. The static injectFmManager
 * does the same assignment and is what the presenter factory calls after construction.
 * injectMembers casts its argument, so a non-presenter throws ClassCastException.
 */
package com.syverex.la.fm.modules.list;

import com.syverex.la.fm.FmRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FMListPresenterMembersInjector implements MembersInjector {
  private Provider<FmRepository> fmManagerProvider;

  public FMListPresenterMembersInjector(Provider<FmRepository> fmManagerProvider) {
    this.fmManagerProvider = fmManagerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((FMListPresenter) instance);
  }

  public void injectFields(FMListPresenter instance) {
    injectFmManager(instance, fmManagerProvider.get());
  }

  public static void injectFmManager(FMListPresenter instance, FmRepository fmManager) {
    instance.fmManager = fmManager;
  }
}
