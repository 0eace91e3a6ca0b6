/*
 * Dagger Factory for the DownloadContract.LoadingView2 binding at activity level. It gets a
 * CourseListCacheActivity from its provider and passes it to
 * ActivityProvidesModule.providePresenter.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.modules.download.DownloadContract;
import com.syverex.la.modules.download.view.CourseListCacheActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFragmentPresenterFactory
    implements Factory<DownloadContract.LoadingView2> {
  private final CourseListCacheBindingsModule.ActivityProvidesModule module;

  private final Provider<CourseListCacheActivity> provider;

  public CacheFragmentPresenterFactory(
      CourseListCacheBindingsModule.ActivityProvidesModule module,
      Provider<CourseListCacheActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call fetches and converts again, since this class keeps no instance. A null from the
   * module throws NullPointerException with this message.
   */
  @Override
  public DownloadContract.LoadingView2 get() {
    return Preconditions.checkNotNull(
        module.providePresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor taking the module instance and the activity provider.
   */
  public static Factory<DownloadContract.LoadingView2> create(
      CourseListCacheBindingsModule.ActivityProvidesModule module,
      Provider<CourseListCacheActivity> provider) {
    return new CacheFragmentPresenterFactory(module, provider);
  }
}
