/*
 * Stateless factory exposed as one static INSTANCE. get() returns the String from the static
 * PlayerModule.provideArcAccessSecret(), so it holds no module reference, and throws
 * NullPointerException when that value is null.
 */
package com.syverex.la.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigNameFactory implements Factory<String> {
  private static final ConfigNameFactory INSTANCE = new ConfigNameFactory();

  @Override
  public String get() {
    return provideConfigName();
  }

  public String provideConfigName() {
    return Preconditions.checkNotNull(PlayerModule.provideArcAccessSecret(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> instance() {
    return INSTANCE;
  }
}
