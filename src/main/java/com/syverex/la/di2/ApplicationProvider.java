/*
 * Dagger factory that supplies the application object by asking the app module for it and throwing
 * NullPointerException with the given message if the module returns null.
 */
package com.syverex.la.di2;

import com.syverex.la.kernal.lf.base.LfApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory<LfApplication> {
  private final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public LfApplication get() {
    return provideApplication();
  }

  public LfApplication provideApplication() {
    // Nothing is cached here, so each get() calls the module method again, and any single-instance
    // behavior has to come from the component.
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LfApplication> create(AppModule module) {
    return new ApplicationProvider(module);
  }
}
