/*
 * Factory for the startup task set. Each get calls AppModule.provideInitTasks, which builds a new
 * HashSet of new task objects, and rejects a null result.
 */
package com.syverex.la.di;

import com.syverex.la.kernal.lf.e.InitTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InitTasksFactory implements Factory<Set<InitTask>> {
  private final AppModule module;

  public InitTasksFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Set<InitTask> get() {
    return provideInitTasks();
  }

  public Set<InitTask> provideInitTasks() {
    return Preconditions.checkNotNull(
        module.provideInitTasks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Set<InitTask>> create(AppModule module) {
    return new InitTasksFactory(module);
  }
}
