/*
 * Supplies the PhoneBindContract.PhoneBindView by reading the BindPhoneNumberActivity from
 * activityProvider and passing it through BindPhoneNumberModule.provideView; create() wraps the
 * constructor.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.BindPhoneNumberActivity;
import com.syverex.la.main.modules.login.PhoneBindContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneNumberModuleViewFactory implements Factory<PhoneBindContract.PhoneBindView> {
  private final BindPhoneNumberModule module;

  private final Provider<BindPhoneNumberActivity> activityProvider;

  public BindPhoneNumberModuleViewFactory(
      BindPhoneNumberModule module, Provider<BindPhoneNumberActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PhoneBindContract.PhoneBindView get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneBindContract.PhoneBindView> create(
      BindPhoneNumberModule module, Provider<BindPhoneNumberActivity> activityProvider) {
    return new BindPhoneNumberModuleViewFactory(module, activityProvider);
  }
}
