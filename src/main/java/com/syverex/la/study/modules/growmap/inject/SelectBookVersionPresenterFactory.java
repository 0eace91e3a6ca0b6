/*
 * Supplies SelectBookContract.Presenter by passing the SelectBookPresenter from its provider to
 * SelectBookVersionModule.providePresenter, which returns it unchanged. A null result throws a
 * NullPointerException with the message below. The factory keeps no instance of its own, so each
 * get() asks the presenter provider again.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.SelectBookContract;
import com.syverex.la.study.modules.growmap.SelectBookPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectBookVersionPresenterFactory
    implements Factory<SelectBookContract.Presenter> {
  private final SelectBookVersionModule module;

  private final Provider<SelectBookPresenter> presenterProvider;

  public SelectBookVersionPresenterFactory(
      SelectBookVersionModule module, Provider<SelectBookPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SelectBookContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectBookContract.Presenter> create(
      SelectBookVersionModule module, Provider<SelectBookPresenter> presenterProvider) {
    return new SelectBookVersionPresenterFactory(module, presenterProvider);
  }
}
