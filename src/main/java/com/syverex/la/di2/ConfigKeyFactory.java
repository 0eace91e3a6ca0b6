/*
 * Stateless factory shared through one static INSTANCE. get() returns
 * PlayerModule.provideArcAppKey(), which is static, so no module object is needed; a null String
 * throws NullPointerException.
 */
package com.syverex.la.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigKeyFactory implements Factory<String> {
  private static final ConfigKeyFactory INSTANCE = new ConfigKeyFactory();

  @Override
  public String get() {
    return provideConfigKey();
  }

  public String provideConfigKey() {
    return Preconditions.checkNotNull(PlayerModule.provideArcAppKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> instance() {
    return INSTANCE;
  }
}
