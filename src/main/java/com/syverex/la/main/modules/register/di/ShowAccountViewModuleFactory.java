/*
 * Provides ShowAccountContract.View2 by handing the ShowAccountActivity from activityProvider to
 * the module's provideView, which returns the activity itself, so the presenter's view is the
 * activity.
 */
package com.syverex.la.main.modules.register.di;

import com.syverex.la.main.modules.register.ShowAccountActivity;
import com.syverex.la.main.modules.register.ShowAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowAccountViewModuleFactory implements Factory<ShowAccountContract.View2> {
  /**
   * Needed as an instance because provideView is a non-static module method.
   */
  private final ShowAccountModule module;

  private final Provider<ShowAccountActivity> activityProvider;

  public ShowAccountViewModuleFactory(ShowAccountModule module, Provider<ShowAccountActivity> activityProvider) {  
    this.module = module;  
    this.activityProvider = activityProvider;  
  }

  @Override
  public ShowAccountContract.View2 get() {  
    return provide();
  }

  public ShowAccountContract.View2 provide() {
    ShowAccountContract.View2 view2 = module.provideView(activityProvider.get());
    // Fails with NullPointerException only if activityProvider yields null, since provideView
    // returns its argument.
    return Preconditions.checkNotNull(view2, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowAccountContract.View2> create(ShowAccountModule module, Provider<ShowAccountActivity> activityProvider) {  
    return new ShowAccountViewModuleFactory(module, activityProvider);
  }
}
