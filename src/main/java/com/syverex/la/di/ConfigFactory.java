/*
 * Factory for the config binding. Each get calls AppModule.provideConfig again with no caching of
 * its own, and fails with the given message if the module returns null.
 */
package com.syverex.la.di;

import com.syverex.la.framework.AppConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<AppConfigProvider> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppConfigProvider get() {
    return provideConfig();
  }

  public AppConfigProvider provideConfig() {
    return Preconditions.checkNotNull(
        module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation entry point; it keeps the module for later get calls.
   */
  public static Factory<AppConfigProvider> create(AppModule module) {
    return new ConfigFactory(module);
  }
}
