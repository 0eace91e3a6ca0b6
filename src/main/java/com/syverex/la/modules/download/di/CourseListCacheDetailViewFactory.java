/*
 * Dagger Factory for the TrainingDetailContract.View2 binding. It gets a CourseListCacheActivity
 * from its provider and hands it to ActivityProvidesModule.provideDetailView.
 */
package com.syverex.la.modules.download.di;

import com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailContract;
import com.syverex.la.modules.download.view.CourseListCacheActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseListCacheDetailViewFactory implements Factory<TrainingDetailContract.View2> {
  private final CourseListCacheBindingsModule.ActivityProvidesModule module;

  private final Provider<CourseListCacheActivity> provider;

  public CourseListCacheDetailViewFactory(
      CourseListCacheBindingsModule.ActivityProvidesModule module,
      Provider<CourseListCacheActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call repeats the provider lookup and the module call, without caching. A null returned by
   * the module throws NullPointerException with this message.
   */
  @Override
  public TrainingDetailContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideDetailView(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor taking the module instance and the activity provider.
   */
  public static Factory<TrainingDetailContract.View2> create(
      CourseListCacheBindingsModule.ActivityProvidesModule module,
      Provider<CourseListCacheActivity> provider) {
    return new CourseListCacheDetailViewFactory(module, provider);
  }
}
