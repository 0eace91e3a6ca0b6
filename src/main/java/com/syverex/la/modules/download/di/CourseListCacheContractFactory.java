/*
 * Dagger Factory for the CacheDownGoingView binding. It gets a CourseListCacheActivity from its
 * provider and passes it to ActivityProvidesModule.provideContract.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.modules.download.ui.CacheDownGoingView;
import com.syverex.la.modules.download.view.CourseListCacheActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseListCacheContractFactory implements Factory<CacheDownGoingView> {
  private final CourseListCacheBindingsModule.ActivityProvidesModule module;

  private final Provider<CourseListCacheActivity> provider;

  public CourseListCacheContractFactory(
      CourseListCacheBindingsModule.ActivityProvidesModule module,
      Provider<CourseListCacheActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call goes back to the provider and the module, and no instance is kept here. A null
   * result throws NullPointerException with the given message.
   */
  @Override
  public CacheDownGoingView get() {
    return Preconditions.checkNotNull(
        module.provideContract(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor taking the module and the activity provider.
   */
  public static Factory<CacheDownGoingView> create(
      CourseListCacheBindingsModule.ActivityProvidesModule module,
      Provider<CourseListCacheActivity> provider) {
    return new CourseListCacheContractFactory(module, provider);
  }
}
