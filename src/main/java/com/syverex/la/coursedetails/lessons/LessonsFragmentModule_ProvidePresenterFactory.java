/*
 * Dagger factory for the presenter contract binding in LessonsFragmentModule. Each get() asks the
 * LessonsPresenter provider for an instance, passes it through the module's providePresenter, and
 * rejects a null result.
 */
package com.syverex.la.coursedetails.lessons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonsFragmentModule_ProvidePresenterFactory
    implements Factory<LessonsContract.LessonsPresenterContract> {
  private final LessonsFragmentModule.LessonsFragmentProviders module;

  private final Provider<LessonsPresenter> presenterProvider;

  public LessonsFragmentModule_ProvidePresenterFactory(
      LessonsFragmentModule.LessonsFragmentProviders module,
      Provider<LessonsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Asks presenterProvider for a presenter, then calls the module method.
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * returns null.
   */
  @Override
  public LessonsContract.LessonsPresenterContract get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and provider. It builds a new factory on each call
   * and does not cache it.
   */
  public static Factory<LessonsContract.LessonsPresenterContract> create(
      LessonsFragmentModule.LessonsFragmentProviders module,
      Provider<LessonsPresenter> presenterProvider) {
    return new LessonsFragmentModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
