/*
 * Factory for the FrameworkInitializer binding. Each get resolves an AppNavigator from the
 * injected provider, passes it to AppModule.provideFramework and rejects a null result. No
 * instance is cached here.
 */
package com.syverex.la.di;

import com.syverex.la.AppNavigator;
import com.syverex.la.framework.FrameworkInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FrameworkFactory implements Factory<FrameworkInitializer> {
  private final AppModule module;

  private final Provider<AppNavigator> provider;

  public FrameworkFactory(AppModule module, Provider<AppNavigator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FrameworkInitializer get() {
    return provideFramework();
  }

  public FrameworkInitializer provideFramework() {
    return Preconditions.checkNotNull(
        module.provideFramework(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FrameworkInitializer> create(AppModule module, Provider<AppNavigator> provider) {
    return new FrameworkFactory(module, provider);
  }
}
