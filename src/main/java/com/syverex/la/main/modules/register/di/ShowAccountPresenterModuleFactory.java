/*
 * Provides ShowAccountContract.Presenter by passing the concrete ShowAccountPresenter from
 * presenterProvider through the module's providePresenter, which returns it unchanged. The module
 * is held as an instance because providePresenter is not static, unlike the intent and extra
 * providers.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.main.modules.register.ShowAccountContract;
import com.syverex.la.main.modules.register.ShowAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowAccountPresenterModuleFactory implements Factory<ShowAccountContract.Presenter> {
  private final ShowAccountModule module;

  private final Provider<ShowAccountPresenter> presenterProvider;

  public ShowAccountPresenterModuleFactory(ShowAccountModule module, Provider<ShowAccountPresenter> presenterProvider) {  
    this.module = module;  
    this.presenterProvider = presenterProvider;  
  }

  @Override
  public ShowAccountContract.Presenter get() {  
    return provide();
  }

  public ShowAccountContract.Presenter provide() {
    ShowAccountContract.Presenter presenter = module.providePresenter(presenterProvider.get());
    // The null check guards the module's return value; since providePresenter returns its
    // argument, it fails only if presenterProvider yields null.
    return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowAccountContract.Presenter> create(ShowAccountModule module, Provider<ShowAccountPresenter> presenterProvider) {  
    return new ShowAccountPresenterModuleFactory(module, presenterProvider);
  }
}
