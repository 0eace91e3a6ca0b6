/*
 * Supplies the TraWebViewFragment arguments Bundle. Each get() fetches the fragment from its
 * provider and passes it to H5Module.provideBundle. If the fragment has no arguments, get() throws
 * a NullPointerException carrying the quoted message. create() only wraps the fragment provider
 * and does not call it.
 */
package com.syverex.la.allaboutplay;

import android.os.Bundle;

import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class H5Module_ProvideBundleFactory implements Factory<Bundle> {
  private final Provider<TraWebViewFragment> fragmentProvider;

  public H5Module_ProvideBundleFactory(Provider<TraWebViewFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return Preconditions.checkNotNull(AllAboutPlayModule.H5Module.provideBundle(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bundle> create(Provider<TraWebViewFragment> fragmentProvider) {
    return new H5Module_ProvideBundleFactory(fragmentProvider);
  }
}
