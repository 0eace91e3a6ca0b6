/*
 * Dagger factory for the need_set_token_to_url flag: get() reads the Bundle from its provider and
 * returns WebviewModule.provideNeedSetTokenToUrl of it, which is true when the key is absent.
 */
package com.syverex.la.module.h5.base.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedSetTokenToUrlFactory implements Factory<Boolean> {
  private final Provider<Bundle> bundleProvider;

  public NeedSetTokenToUrlFactory(Provider<Bundle> bundleProvider) {
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideNeedSetTokenToUrl();
  }

  public Boolean provideNeedSetTokenToUrl() {
    return WebviewModule.provideNeedSetTokenToUrl(bundleProvider.get());
  }

  public static Factory<Boolean> create(Provider<Bundle> bundleProvider) {
    return new NeedSetTokenToUrlFactory(bundleProvider);
  }
}
