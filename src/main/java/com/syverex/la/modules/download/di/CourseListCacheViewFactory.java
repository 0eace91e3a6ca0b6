/*
 * Dagger Factory for the CacheDownloadView binding. It gets a CourseListCacheActivity from its
 * provider and passes it to ActivityProvidesModule.provideView.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.modules.download.ui.CacheDownloadView;
import com.syverex.la.modules.download.view.CourseListCacheActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseListCacheViewFactory implements Factory<CacheDownloadView> {
  private final CourseListCacheBindingsModule.ActivityProvidesModule module;

  private final Provider<CourseListCacheActivity> provider;

  public CourseListCacheViewFactory(
      CourseListCacheBindingsModule.ActivityProvidesModule module,
      Provider<CourseListCacheActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call fetches the activity and converts it again, with nothing cached. A null result
   * throws NullPointerException with this message.
   */
  @Override
  public CacheDownloadView get() {
    return Preconditions.checkNotNull(
        module.provideView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor taking the module and the activity provider.
   */
  public static Factory<CacheDownloadView> create(
      CourseListCacheBindingsModule.ActivityProvidesModule module,
      Provider<CourseListCacheActivity> provider) {
    return new CourseListCacheViewFactory(module, provider);
  }
}
