/*
 * Supplies the PushPresenter binding. On every get it pulls a PushPresenterImpl from the injected
 * provider and hands it to the bindings module's providePushRouter, which returns it unchanged as
 * the presenter interface. The static create method builds one from a module instance and a
 * provider.
 */
package com.syverex.la.main.modules.push.di;

import com.syverex.la.main.modules.push.PushContract;
import com.syverex.la.main.modules.push.PushPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushRouterBindingsFactory implements Factory<PushContract.PushPresenter> {
  private final PushRouterModule.PushRouterBindingsModule module;

  private final Provider<PushPresenterImpl> pushRouterProvider;

  public PushRouterBindingsFactory(
      PushRouterModule.PushRouterBindingsModule module,
      Provider<PushPresenterImpl> pushRouterProvider) {
    this.module = module;
    this.pushRouterProvider = pushRouterProvider;
  }

  @Override
  public PushContract.PushPresenter get() {
    return provide();
  }

  public PushContract.PushPresenter provide() {
    // A null from the module method ends in an exception carrying this message instead of a null
    // presenter. Because providePushRouter returns its argument, that happens only when the
    // provider yields null.
    return Preconditions.checkNotNull(
        module.providePushRouter(pushRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushContract.PushPresenter> create(
      PushRouterModule.PushRouterBindingsModule module,
      Provider<PushPresenterImpl> pushRouterProvider) {
    return new PushRouterBindingsFactory(module, pushRouterProvider);
  }
}
