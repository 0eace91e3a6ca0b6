/*
 * Supplies the BindPhoneContract.View2 by reading the BindingPhoneActivity from activityProvider
 * and passing it through BindingPhoneModule.provideView; create() wraps the constructor.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.BindPhoneContract;
import com.syverex.la.main.modules.login.BindingPhoneActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingPhoneModuleViewFactory implements Factory<BindPhoneContract.View2> {
  private final BindingPhoneModule module;

  private final Provider<BindingPhoneActivity> activityProvider;

  public BindingPhoneModuleViewFactory(
      BindingPhoneModule module, Provider<BindingPhoneActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BindPhoneContract.View2 get() {
    // A null result from provideView makes checkNotNull throw NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindPhoneContract.View2> create(
      BindingPhoneModule module, Provider<BindingPhoneActivity> activityProvider) {
    return new BindingPhoneModuleViewFactory(module, activityProvider);
  }
}
