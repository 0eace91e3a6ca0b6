/*
 * Dagger factory for the access-key string, read from a static method on the player module, so it
 * needs no module instance.
 */
package com.syverex.la.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArcAccessKeyProvider implements Factory<String> {
  // Shared stateless instance handed out by create()
  private static final ArcAccessKeyProvider INSTANCE = new ArcAccessKeyProvider();

  @Override
  public String get() {
    return provideArcAccessKeyValue();
  }

  public String provideArcAccessKeyValue() {
    // A null return throws NullPointerException with this message instead of reaching an injection
    // site.
    return Preconditions.checkNotNull(PlayerModule.provideArcAccessKey(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create() {
    return INSTANCE;
  }
}
