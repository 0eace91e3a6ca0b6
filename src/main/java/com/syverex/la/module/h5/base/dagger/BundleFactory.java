/*
 * Dagger factory that supplies the Bundle binding by asking its provider for the WebviewFragment
 * and passing it to WebviewModule.provideArguments.
 */
package com.syverex.la.module.h5.base.dagger;

import android.os.Bundle;

import com.syverex.la.module.h5.base.WebviewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundleFactory implements Factory<Bundle> {
  private final Provider<WebviewFragment> fragmentProvider;

  public BundleFactory(Provider<WebviewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle();
  }

  public Bundle provideBundle() {
    return Preconditions.checkNotNull(
        WebviewModule.provideArguments(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bundle> create(Provider<WebviewFragment> fragmentProvider) {
    return new BundleFactory(fragmentProvider);
  }
}
