/*
 * Dagger factory for the JSON parser: on each get() it pulls a Gson instance from the injected
 * provider and passes it to the app module's parser method.
 */
package com.syverex.la.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProvider implements Factory<com.syverex.la.kernal.parse.JsonParser> {
  private final AppModule module;
  private final Provider<Gson> provider;

  public ConfigProvider(AppModule module, Provider<Gson> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public com.syverex.la.kernal.parse.JsonParser get() {
    return provideDataParser();
  }

  public com.syverex.la.kernal.parse.JsonParser provideDataParser() {
    // Gson is resolved from the provider on every call, not in the constructor, and a null parser
    // from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDataParser(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.syverex.la.kernal.parse.JsonParser> create(AppModule module, Provider<Gson> provider) {
    return new ConfigProvider(module, provider);
  }
}
