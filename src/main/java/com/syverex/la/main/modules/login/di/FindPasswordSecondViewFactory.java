/*
 * Dagger factory that gets the FindPasswordSecondActivity from its provider and passes it through
 * FindPasswordSecondModule.provideView, returning it typed as SetPasswordContract.View2. The
 * static create builds the factory, and get delegates to provide.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.FindPasswordSecondActivity;
import com.syverex.la.main.modules.login.SetPasswordContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPasswordSecondViewFactory implements Factory<SetPasswordContract.View2> {
  private final FindPasswordSecondModule module;

  private final Provider<FindPasswordSecondActivity> activityProvider;

  public FindPasswordSecondViewFactory(FindPasswordSecondModule module,
      Provider<FindPasswordSecondActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SetPasswordContract.View2 get() {
    return provide();
  }

  public SetPasswordContract.View2 provide() {
    // The activity provider is asked on every call. If the module returns null, Preconditions
    // throws a NullPointerException carrying this message instead of returning the null.
    return Preconditions.checkNotNull(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetPasswordContract.View2> create(FindPasswordSecondModule module,
      Provider<FindPasswordSecondActivity> activityProvider) {
    return new FindPasswordSecondViewFactory(module, activityProvider);
  }
}
