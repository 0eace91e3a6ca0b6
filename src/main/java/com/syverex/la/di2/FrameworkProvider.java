/*
 * Dagger factory that returns the environment from the framework module, throwing
 * NullPointerException if the module returns null.
 */
package com.syverex.la.di2;

import com.syverex.la.framework.env.Environment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrameworkProvider implements Factory<Environment2> {
  private final FrameworkModule module;

  public FrameworkProvider(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public Environment2 get() {
    return provideFramework();
  }

  public Environment2 provideFramework() {
    // Each call reaches the module again, and the module shown returns the same static field every
    // time.
    return Preconditions.checkNotNull(module.provideFramework(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Environment2> create(FrameworkModule module) {
    return new FrameworkProvider(module);
  }
}
