/*
 * Factory for GatherDataManager. Each get() calls ManagerModule.provideFrameworkManager, which
 * constructs a new manager, and relies on Preconditions.checkNotNull to reject a null result with
 * the message below.
 */
package com.syverex.la.di2;

import com.syverex.la.framework.model.manager.GatherDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkManagerFactory implements Factory<GatherDataManager> {
  private final ManagerModule module;

  public FrameworkManagerFactory(ManagerModule module) {
    this.module = module;
  }

  @Override
  public GatherDataManager get() {
    return provideFrameworkManager();
  }

  public GatherDataManager provideFrameworkManager() {
    return Preconditions.checkNotNull(module.provideFrameworkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GatherDataManager> create(ManagerModule module) {
    return new FrameworkManagerFactory(module);
  }
}
