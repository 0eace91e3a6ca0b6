/*
 * Supplies the verify screen's view by asking VerifyInfoModule.VerifyInfoProvidesModule to turn
 * the current VerifyInfoActivity into a VerifyInfoContract.View2.
 */
package com.syverex.la.main.modules.verify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyViewFactory implements Factory<VerifyInfoContract.View2> {
  private final VerifyInfoModule.VerifyInfoProvidesModule module;

  private final Provider<VerifyInfoActivity> activityProvider;

  public VerifyViewFactory(
      VerifyInfoModule.VerifyInfoProvidesModule module,
      Provider<VerifyInfoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public VerifyInfoContract.View2 get() {
    return provideInstance();
  }

  public VerifyInfoContract.View2 provideInstance() {
    // A null from provideVerifyView is rejected here with a NullPointerException carrying the
    // message below, so it never reaches the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideVerifyView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyInfoContract.View2> create(
      VerifyInfoModule.VerifyInfoProvidesModule module,
      Provider<VerifyInfoActivity> activityProvider) {
    return new VerifyViewFactory(module, activityProvider);
  }
}
