/*
 * Dagger factory for the preferences store: each get() takes SharedPreferences from the injected
 * provider and hands it to the app module, which builds the store.
 */
package com.syverex.la.di2;

import android.content.SharedPreferences;

import com.syverex.la.kernal.lf.d.PrefsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProvider implements Factory<PrefsStore> {
  private final AppModule module;
  private final Provider<SharedPreferences> provider;

  public PreferencesProvider(AppModule module, Provider<SharedPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PrefsStore get() {
    return provideSpUtils();
  }

  public PrefsStore provideSpUtils() {
    // SharedPreferences is looked up on every call, not at construction, and a null store from the
    // module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSpUtils(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrefsStore> create(AppModule module, Provider<SharedPreferences> provider) {
    return new PreferencesProvider(module, provider);
  }
}
