/*
 * Factory for the layout inflater factory creator. Each get calls AppModule.provideInitializer,
 * which creates a new InflaterFactoryProvider, and throws with the given message if the module
 * returns null.
 */
package com.syverex.la.di;

import com.syverex.la.framework.LayoutInflaterFactoryCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitializerFactory implements Factory<LayoutInflaterFactoryCreator> {
  private final AppModule module;

  public InitializerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflaterFactoryCreator get() {
    return provideInitializer();
  }

  public LayoutInflaterFactoryCreator provideInitializer() {
    return Preconditions.checkNotNull(
        module.provideInitializer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LayoutInflaterFactoryCreator> create(AppModule module) {
    return new InitializerFactory(module);
  }
}
