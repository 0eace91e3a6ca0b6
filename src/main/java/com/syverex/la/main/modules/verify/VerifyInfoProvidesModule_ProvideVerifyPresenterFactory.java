/*
 * Dagger factory for VerifyInfoContract.Presenter. Its get() takes a VerifyInfoPresenter from its
 * provider and returns it through provideVerifyPresenter, which passes it on unchanged.
 */
package com.syverex.la.main.modules.verify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyInfoProvidesModule_ProvideVerifyPresenterFactory
    implements Factory<VerifyInfoContract.Presenter> {
  /**
   * Module instance kept because provideVerifyPresenter is an instance method, not a static one.
   */
  private final VerifyInfoModule.VerifyInfoProvidesModule module;

  private final Provider<VerifyInfoPresenter> presenterProvider;

  public VerifyInfoProvidesModule_ProvideVerifyPresenterFactory(
      VerifyInfoModule.VerifyInfoProvidesModule module,
      Provider<VerifyInfoPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VerifyInfoContract.Presenter get() {
    // Throws a NullPointerException with this message only if the presenter provider yields null,
    // since the provides method returns its argument.
    return Preconditions.checkNotNull(
        module.provideVerifyPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyInfoContract.Presenter> create(
      VerifyInfoModule.VerifyInfoProvidesModule module,
      Provider<VerifyInfoPresenter> presenterProvider) {
    return new VerifyInfoProvidesModule_ProvideVerifyPresenterFactory(module, presenterProvider);
  }
}
