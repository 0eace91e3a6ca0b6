/*
 * Factory for the @ApplicationContext Context binding. Each get() calls
 * AppModule.provideApplicationContext, and Preconditions.checkNotNull throws NullPointerException
 * with the given message if that method returns null.
 */
package com.syverex.la.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public ApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext();
  }

  public Context provideApplicationContext() {
    return Preconditions.checkNotNull(module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ApplicationContextFactory(module);
  }
}
