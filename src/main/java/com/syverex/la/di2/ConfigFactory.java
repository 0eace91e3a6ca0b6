/*
 * Factory for ConfigProvider. On each get() it obtains the LfApplication from its provider and
 * calls AppModule.provideConfig, which adds all three config sources and then runs init. A null
 * return fails through Preconditions.checkNotNull.
 */
package com.syverex.la.di2;

import com.syverex.la.kernal.lf.base.LfApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import la.syverex.config.ConfigProvider;

public final class ConfigFactory implements Factory<ConfigProvider> {
  private final AppModule module;

  private final Provider<LfApplication> applicationProvider;

  public ConfigFactory(AppModule module, Provider<LfApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfigProvider get() {
    return provideConfig();
  }

  /**
   * Without outer scoping, each call would build and init a fresh ConfigProvider.
   */
  public ConfigProvider provideConfig() {
    return Preconditions.checkNotNull(module.provideConfig(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigProvider> create(AppModule module, Provider<LfApplication> applicationProvider) {
    return new ConfigFactory(module, applicationProvider);
  }
}
