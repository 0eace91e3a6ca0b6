/*
 * Dagger factory that gets the FindPasswordFirstActivity from its provider and passes it through
 * FindPasswordFirstModule.provideView, returning it typed as the contract View2. The static create
 * builds the factory, and get delegates to provide.
 */
package com.syverex.la.main.modules.login.di;

import com.syverex.la.main.modules.login.FindPasswordContract;
import com.syverex.la.main.modules.login.FindPasswordFirstActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindPasswordFirstViewFactory implements Factory<FindPasswordContract.View2> {
  private final FindPasswordFirstModule module;

  private final Provider<FindPasswordFirstActivity> activityProvider;

  public FindPasswordFirstViewFactory(FindPasswordFirstModule module,
      Provider<FindPasswordFirstActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FindPasswordContract.View2 get() {
    return provide();
  }

  public FindPasswordContract.View2 provide() {
    // The activity provider is asked on every call. If the module returns null, Preconditions
    // throws a NullPointerException carrying this message instead of returning the null.
    return Preconditions.checkNotNull(module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FindPasswordContract.View2> create(FindPasswordFirstModule module,
      Provider<FindPasswordFirstActivity> activityProvider) {
    return new FindPasswordFirstViewFactory(module, activityProvider);
  }
}
