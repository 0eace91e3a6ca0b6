/*
 * Dagger factory for the url string: get() passes the provided Bundle to WebviewModule.provideUrl
 * and may return null, so unlike the Bundle factory it applies no null check.
 */
package com.syverex.la.module.h5.base.dagger;

import android.os.Bundle;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlFactory implements Factory<String> {
  private final Provider<Bundle> bundleProvider;

  public UrlFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  @Nullable
  public String get() {
    return provideUrl();
  }

  @Nullable
  public String provideUrl() {
    return WebviewModule.provideUrl(bundleProvider.get());
  }

  public static Factory<String> create(Provider<Bundle> bundleProvider) {
    return new UrlFactory(bundleProvider);
  }
}
