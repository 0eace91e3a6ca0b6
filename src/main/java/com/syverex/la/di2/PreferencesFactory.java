/*
 * Factory for SharedPreferences. Each get() obtains the LfApplication from its provider and calls
 * AppModule.providePreferences, which opens the private share_data file.
 * Preconditions.checkNotNull turns a null result into a NullPointerException.
 */
package com.syverex.la.di2;

import android.content.SharedPreferences;

import com.syverex.la.kernal.lf.base.LfApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<LfApplication> applicationProvider;

  public PreferencesFactory(AppModule module, Provider<LfApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences();
  }

  /**
   * PrefsStore is built on this instance, so both read and write the same share_data file.
   */
  public SharedPreferences providePreferences() {
    return Preconditions.checkNotNull(module.providePreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppModule module, Provider<LfApplication> applicationProvider) {
    return new PreferencesFactory(module, applicationProvider);
  }
}
