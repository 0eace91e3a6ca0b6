/*
 * Resolves the TrainHomePresenterContract binding by taking a HomePresenter from its provider and
 * passing it through the module's providePresenter, which returns it unchanged. The module
 * instance is stored because providePresenter is an instance method.
 */
package com.syverex.la.training.modules.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainHomePresenterFactory implements Factory<TrainHomeContract.TrainHomePresenterContract> {
  private final TrainHomeModule.TrainHomeProvidesModule module;
  private final Provider<HomePresenter> presenterImplProvider;

  public TrainHomePresenterFactory(TrainHomeModule.TrainHomeProvidesModule module, Provider<HomePresenter> presenterImplProvider) {
    this.module = module;
    this.presenterImplProvider = presenterImplProvider;
  }

  @Override
  public TrainHomeContract.TrainHomePresenterContract get() {
    return providePresenter();
  }

  public TrainHomeContract.TrainHomePresenterContract providePresenter() {
      // The binding is not @Nullable, so a null HomePresenter would be rejected here with a
      // NullPointerException carrying the message below.
      return Preconditions.checkNotNull(
          module.providePresenter(presenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrainHomeContract.TrainHomePresenterContract> create(TrainHomeModule.TrainHomeProvidesModule module, Provider<HomePresenter> presenterImplProvider) {
    return new TrainHomePresenterFactory(module, presenterImplProvider);
  }
}
