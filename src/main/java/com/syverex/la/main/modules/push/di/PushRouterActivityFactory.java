/*
 * Supplies the PushView binding. On every get it pulls a PushRouterActivity from the injected
 * provider and passes it through the bindings module's providePushRouterActivity, which returns it
 * unchanged. Callers build the factory through the static create method and read the view through
 * get.
 */
package com.syverex.la.main.modules.push.di;

import com.syverex.la.main.modules.push.PushContract;
import com.syverex.la.main.modules.push.PushRouterActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushRouterActivityFactory implements Factory<PushContract.PushView> {
  private final PushRouterModule.PushRouterBindingsModule module;

  private final Provider<PushRouterActivity> activityProvider;

  public PushRouterActivityFactory(
      PushRouterModule.PushRouterBindingsModule module,
      Provider<PushRouterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PushContract.PushView get() {
    return provide();
  }

  public PushContract.PushView provide() {
    // Preconditions.checkNotNull throws with this message if the module method returns null, so
    // get never hands out a null view. Since the module returns its argument, this can only happen
    // when the provider itself yields null.
    return Preconditions.checkNotNull(
        module.providePushRouterActivity(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushContract.PushView> create(
      PushRouterModule.PushRouterBindingsModule module,
      Provider<PushRouterActivity> activityProvider) {
    return new PushRouterActivityFactory(module, activityProvider);
  }
}
