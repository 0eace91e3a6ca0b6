/*
 * Provides ShowQQAccountContract.Presenter by passing the ShowQQAccountPresenter from
 * presenterProvider through the module's providePresenter, which returns it as is. A module
 * instance is held because that method is not static, unlike the intent and extra providers that
 * the other factories call statically.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.main.modules.register.ShowQQAccountContract;
import com.syverex.la.main.modules.register.ShowQQAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowQQAccountPresenterModuleFactory implements Factory<ShowQQAccountContract.Presenter> {
  private final ShowQQAccountModule module;

  private final Provider<ShowQQAccountPresenter> presenterProvider;

  public ShowQQAccountPresenterModuleFactory(ShowQQAccountModule module, Provider<ShowQQAccountPresenter> presenterProvider) {  
    this.module = module;  
    this.presenterProvider = presenterProvider;  
  }

  @Override
  public ShowQQAccountContract.Presenter get() {  
    return provide();
  }

  public ShowQQAccountContract.Presenter provide() {
    ShowQQAccountContract.Presenter presenter = module.providePresenter(presenterProvider.get());
    // Since providePresenter returns its argument, this throws only if presenterProvider yields
    // null.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowQQAccountContract.Presenter> create(ShowQQAccountModule module, Provider<ShowQQAccountPresenter> presenterProvider) {  
    return new ShowQQAccountPresenterModuleFactory(module, presenterProvider);
  }
}
