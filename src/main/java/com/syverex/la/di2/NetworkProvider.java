/*
 * Dagger factory that supplies the task-pool network module by calling the app module's
 * task-manager method, with a null check that throws NullPointerException.
 */
package com.syverex.la.di2;

import com.syverex.la.kernal.task.pool.NetworkModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkProvider implements Factory<NetworkModule> {
  private final AppModule module;

  public NetworkProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkModule get() {
    return provideTaskManager();
  }

  public NetworkModule provideTaskManager() {
    // Nothing is cached here, so each get() runs the module method again.
    return Preconditions.checkNotNull(module.provideTaskManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkModule> create(AppModule module) {
    return new NetworkProvider(module);
  }
}
