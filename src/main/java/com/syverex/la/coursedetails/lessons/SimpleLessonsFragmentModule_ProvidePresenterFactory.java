/*
 * Dagger factory for the presenter binding in SimpleLessonsFragmentModule. get() asks the
 * LessonsPresenter provider for an instance, routes it through the module's providePresenter, and
 * refuses a null result.
 */
package com.syverex.la.coursedetails.lessons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SimpleLessonsFragmentModule_ProvidePresenterFactory
    implements Factory<LessonsContract.LessonsPresenterContract> {
  private final SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders module;

  private final Provider<LessonsPresenter> presenterProvider;

  public SimpleLessonsFragmentModule_ProvidePresenterFactory(
      SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders module,
      Provider<LessonsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * checkNotNull throws a NullPointerException carrying the given message if providePresenter
   * returns null. No null ever reaches the injected field.
   */
  @Override
  public LessonsContract.LessonsPresenterContract get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory for each call, combining the given module instance with the presenter
   * provider.
   */
  public static Factory<LessonsContract.LessonsPresenterContract> create(
      SimpleLessonsFragmentModule.SimpleLessonsFragmentProviders module,
      Provider<LessonsPresenter> presenterProvider) {
    return new SimpleLessonsFragmentModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
