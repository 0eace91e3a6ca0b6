/*
 * Supplies H5Host by passing the TraWebViewFragment from its provider to the static
 * H5Module.provideH5Host. No module instance is needed, and each get fetches the fragment again.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.lib.h5.H5Host;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TraWebViewH5Factory implements Factory<H5Host> {
  private final Provider<TraWebViewFragment> provider;

  public TraWebViewH5Factory(Provider<TraWebViewFragment> provider) {
    this.provider = provider;
  }

  @Override
  public H5Host get() {
    return provide();
  }

  public H5Host provide() {
    // A null host from provideH5Host results in a NullPointerException with this message.
    return Preconditions.checkNotNull(AllAboutPlayModule.H5Module.provideH5Host(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<H5Host> create(Provider<TraWebViewFragment> provider) {
    return new TraWebViewH5Factory(provider);
  }
}
