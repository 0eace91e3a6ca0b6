/*
 * Dagger Factory for the DownloadContract.LoadingView2 binding. It gets a CacheDownFinishFragment
 * from its provider and passes it to CacheDownFinishProvidesModule.providePresenter.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheDownFinishPresenterFactory
    implements Factory<DownloadContract.LoadingView2> {
  private final CacheDownFinishBindingsModule.CacheDownFinishProvidesModule module;

  private final Provider<CacheDownFinishFragment> provider;

  public CacheDownFinishPresenterFactory(
      CacheDownFinishBindingsModule.CacheDownFinishProvidesModule module,
      Provider<CacheDownFinishFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every call asks the provider and the module again, and nothing is cached here. A null result
   * throws NullPointerException with this message instead of being injected.
   */
  @Override
  public DownloadContract.LoadingView2 get() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the factory from the module instance and the fragment provider.
   */
  public static Factory<DownloadContract.LoadingView2> create(
      CacheDownFinishBindingsModule.CacheDownFinishProvidesModule module,
      Provider<CacheDownFinishFragment> provider) {
    return new CacheDownFinishPresenterFactory(module, provider);
  }
}
