/*
 * Provides ShowQQAccountContract.ShowQQAccountView by passing the ShowQQAccountActivity from
 * activityProvider to the module's provideView, which returns that activity, so the screen's view
 * is the activity itself.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.main.modules.register.ShowQQAccountActivity;
import com.syverex.la.main.modules.register.ShowQQAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowQQAccountViewModuleFactory implements Factory<ShowQQAccountContract.ShowQQAccountView> {
  /**
   * Held as an instance because provideView is a non-static module method.
   */
  private final ShowQQAccountModule module;

  private final Provider<ShowQQAccountActivity> activityProvider;

  public ShowQQAccountViewModuleFactory(ShowQQAccountModule module, Provider<ShowQQAccountActivity> activityProvider) {  
    this.module = module;  
    this.activityProvider = activityProvider;  
  }

  @Override
  public ShowQQAccountContract.ShowQQAccountView get() {  
    return provide();
  }

  public ShowQQAccountContract.ShowQQAccountView provide() {
    ShowQQAccountContract.ShowQQAccountView view = module.provideView(activityProvider.get());
    // Throws NullPointerException only when activityProvider yields null, as provideView returns
    // its argument.
    return Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowQQAccountContract.ShowQQAccountView> create(ShowQQAccountModule module, Provider<ShowQQAccountActivity> activityProvider) {  
    return new ShowQQAccountViewModuleFactory(module, activityProvider);
  }
}
