/*
 * Dagger factory for the presenter interface. Each get() takes a MyTreasurePresenter from the
 * provider and passes it through module.providePresenter. The result is returned only if it is not
 * null. The static create() wraps the module and provider in a new factory.
 */
package com.syverex.la.mytreasure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTreasurePresenterProviderFactory implements Factory<MyTreasureContract.Presenter> {

  private final MyTreasureModule.MyTreasureProvidersModule module;

  private final Provider<MyTreasurePresenter> presenterProvider;

  public MyTreasurePresenterProviderFactory(MyTreasureModule.MyTreasureProvidersModule module,
      Provider<MyTreasurePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MyTreasureContract.Presenter get() {
    return providePresenter();
  }

  public MyTreasureContract.Presenter providePresenter() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyTreasureContract.Presenter> create(MyTreasureModule.MyTreasureProvidersModule module,
      Provider<MyTreasurePresenter> presenterProvider) {
    return new MyTreasurePresenterProviderFactory(module, presenterProvider);
  }
}
