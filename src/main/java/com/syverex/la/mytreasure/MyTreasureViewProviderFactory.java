/*
 * Dagger factory for View2. Each get() takes the fragment from the provider and passes it through
 * module.provideView. A null result is rejected with NullPointerException, and the static create()
 * builds a new factory.
 */
package com.syverex.la.mytreasure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTreasureViewProviderFactory implements Factory<MyTreasureContract.View2> {

  private final MyTreasureModule.MyTreasureProvidersModule module;

  private final Provider<MyTreasureFragment> fragmentProvider;

  public MyTreasureViewProviderFactory(MyTreasureModule.MyTreasureProvidersModule module,
      Provider<MyTreasureFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MyTreasureContract.View2 get() {
    return provideView();
  }

  public MyTreasureContract.View2 provideView() {
    return Preconditions.checkNotNull(module.provideView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyTreasureContract.View2> create(MyTreasureModule.MyTreasureProvidersModule module,
      Provider<MyTreasureFragment> fragmentProvider) {
    return new MyTreasureViewProviderFactory(module, fragmentProvider);
  }
}
