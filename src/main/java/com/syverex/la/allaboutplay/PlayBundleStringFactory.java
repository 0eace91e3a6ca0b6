/*
 * Supplies a String that may be null by passing the Bundle from its provider to the static
 * H5Module.provideUrl, so no module instance is needed.
 */
package com.syverex.la.allaboutplay;

import android.os.Bundle;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayBundleStringFactory implements Factory<String> {
  private final Provider<Bundle> provider;

  public PlayBundleStringFactory(Provider<Bundle> provider) {
    this.provider = provider;
  }

  @Override
  @Nullable
  public String get() {
    return provide();
  }

  @Nullable
  public String provide() {
    // Unlike the other factories, there is no not-null check because the binding is marked
    // Nullable, so injection sites must handle a null URL.
    return AllAboutPlayModule.H5Module.provideUrl(provider.get());
  }

  public static Factory<String> create(Provider<Bundle> provider) {
    return new PlayBundleStringFactory(provider);
  }
}
