/*
 * Supplies LearningTestContract.View2 by fetching CourseDetailsActivity from its provider and
 * passing it through CourseDetailsModule.provideTrainerView. Each get call reads the provider
 * again, and a null result makes checkNotNull throw with the given message; create only wraps the
 * constructor.
 */
package com.syverex.la.coursedetails.di;

import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;
import com.syverex.la.coursedetails.CourseDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainerViewFactory implements Factory<LearningTestContract.View2> {
  private final CourseDetailsModule module;

  private final Provider<CourseDetailsActivity> activityProvider;

  public TrainerViewFactory(CourseDetailsModule module,
      Provider<CourseDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LearningTestContract.View2 get() {
    return Preconditions.checkNotNull(module.provideTrainerView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearningTestContract.View2> create(CourseDetailsModule module,
      Provider<CourseDetailsActivity> activityProvider) {
    return new TrainerViewFactory(module, activityProvider);
  }
}
