/*
 * Dagger factory for the String qualified as "name". Its get() takes the VerifyInfoActivity from
 * its provider and returns that activity's name extra through the module's provideName.
 */
package com.syverex.la.main.modules.verify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyInfoProvidesModule_ProvideNameFactory implements Factory<String> {
  private final VerifyInfoModule.VerifyInfoProvidesModule module;

  private final Provider<VerifyInfoActivity> activityProvider;

  public VerifyInfoProvidesModule_ProvideNameFactory(
      VerifyInfoModule.VerifyInfoProvidesModule module,
      Provider<VerifyInfoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // getNameExtra returns null when the intent lacks the "na" extra, and this check then throws a
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideName(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
      VerifyInfoModule.VerifyInfoProvidesModule module,
      Provider<VerifyInfoActivity> activityProvider) {
    return new VerifyInfoProvidesModule_ProvideNameFactory(module, activityProvider);
  }
}
