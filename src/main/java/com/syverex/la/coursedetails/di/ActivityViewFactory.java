/*
 * Supplies CourseDetailsContract.View2 to Dagger by taking the CourseDetailsActivity from its
 * provider and passing it through CourseDetailsModule.provideActivityView. get asks the provider
 * again on each call, and create is a static shortcut for the constructor. A null result from the
 * module method makes checkNotNull throw with the given message.
 */
package com.syverex.la.coursedetails.di;

import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.coursedetails.CourseDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityViewFactory implements Factory<CourseDetailsContract.View2> {
  private final CourseDetailsModule module;

  private final Provider<CourseDetailsActivity> activityProvider;

  public ActivityViewFactory(CourseDetailsModule module,
      Provider<CourseDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CourseDetailsContract.View2 get() {
    return Preconditions.checkNotNull(module.provideActivityView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourseDetailsContract.View2> create(CourseDetailsModule module,
      Provider<CourseDetailsActivity> activityProvider) {
    return new ActivityViewFactory(module, activityProvider);
  }
}
