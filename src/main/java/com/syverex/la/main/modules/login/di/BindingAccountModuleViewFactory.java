/*
 * Supplies the ThirdPartyLoginContract.ThirdPartyLoginView by taking the BindingAccountActivity
 * from activityProvider and passing it through BindingAccountModule.provideView; create() wraps
 * the constructor.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.BindingAccountActivity;
import com.syverex.la.main.modules.login.ThirdPartyLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingAccountModuleViewFactory implements Factory<ThirdPartyLoginContract.ThirdPartyLoginView> {
  private final BindingAccountModule module;

  private final Provider<BindingAccountActivity> activityProvider;

  public BindingAccountModuleViewFactory(
      BindingAccountModule module, Provider<BindingAccountActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThirdPartyLoginContract.ThirdPartyLoginView get() {
    // A null result from provideView makes checkNotNull throw NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThirdPartyLoginContract.ThirdPartyLoginView> create(
      BindingAccountModule module, Provider<BindingAccountActivity> activityProvider) {
    return new BindingAccountModuleViewFactory(module, activityProvider);
  }
}
