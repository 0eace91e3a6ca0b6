/*
 * Factory for the Set<InitTask> contribution. Each get() returns the HashSet from
 * AppModule.provideInitializers and throws NullPointerException if that method returns null.
 */
package com.syverex.la.di2;

import com.syverex.la.kernal.lf.e.InitTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class InitializersFactory implements Factory<Set<InitTask>> {
  private final AppModule module;

  public InitializersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Set<InitTask> get() {
    return provideInitializers();
  }

  public Set<InitTask> provideInitializers() {
    return Preconditions.checkNotNull(module.provideInitializers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Set<InitTask>> create(AppModule module) {
    return new InitializersFactory(module);
  }
}
