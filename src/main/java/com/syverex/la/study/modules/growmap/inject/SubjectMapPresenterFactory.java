/*
 * Supplies GrowMapContract.Presenter by passing the GrowMapPresenter from its provider to
 * SubjectMapModule.providePresenter, which returns it unchanged. A null result throws a
 * NullPointerException with the message below. No instance is kept here and each get() asks the
 * provider again, so this class alone does not make the presenter a single instance.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.GrowMapContract;
import com.syverex.la.study.modules.growmap.GrowMapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubjectMapPresenterFactory implements Factory<GrowMapContract.Presenter> {
  private final SubjectMapModule module;

  private final Provider<GrowMapPresenter> presenterProvider;

  public SubjectMapPresenterFactory(
      SubjectMapModule module, Provider<GrowMapPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public GrowMapContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GrowMapContract.Presenter> create(
      SubjectMapModule module, Provider<GrowMapPresenter> presenterProvider) {
    return new SubjectMapPresenterFactory(module, presenterProvider);
  }
}
