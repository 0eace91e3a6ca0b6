/*
 * Builds a new MistakeBookHomePresenter on every get call, wrapping the home view taken from its
 * provider. create is the static way to obtain it as a Factory, and nothing is cached here, so any
 * sharing comes from outer scoping.
 */
package com.syverex.la.training.modules.mistakebook.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<MistakeBookHomePresenter> {
  private final Provider<MistakeBookContract.HomeView> provider;

  public ControllerFactory(Provider<MistakeBookContract.HomeView> provider) {
    this.provider = provider;
  }

  @Override
  public MistakeBookHomePresenter get() {
    return createController();
  }

  public MistakeBookHomePresenter createController() {
    return new MistakeBookHomePresenter(provider.get());
  }

  public static Factory<MistakeBookHomePresenter> create(
      Provider<MistakeBookContract.HomeView> provider) {
    return new ControllerFactory(provider);
  }
}
