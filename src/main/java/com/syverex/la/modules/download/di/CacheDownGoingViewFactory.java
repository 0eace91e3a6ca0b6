/*
 * Dagger Factory for the DownloadContract.DownloadView binding. It gets a CacheDownGoingFragment
 * from its provider and passes it to CacheDownGoingProvidesModule.provideView.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheDownGoingViewFactory implements Factory<DownloadContract.DownloadView> {
  private final CacheDownGoingBindingsModule.CacheDownGoingProvidesModule module;

  private final Provider<CacheDownGoingFragment> provider;

  public CacheDownGoingViewFactory(
      CacheDownGoingBindingsModule.CacheDownGoingProvidesModule module,
      Provider<CacheDownGoingFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call repeats the provider lookup and the module call, with no caching here. A null result
   * throws NullPointerException with the message shown.
   */
  @Override
  public DownloadContract.DownloadView get() {
    return Preconditions.checkNotNull(
        module.provideView(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor taking the module and the fragment provider.
   */
  public static Factory<DownloadContract.DownloadView> create(
      CacheDownGoingBindingsModule.CacheDownGoingProvidesModule module,
      Provider<CacheDownGoingFragment> provider) {
    return new CacheDownGoingViewFactory(module, provider);
  }
}
