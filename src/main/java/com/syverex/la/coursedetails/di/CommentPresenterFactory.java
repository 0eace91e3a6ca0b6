/*
 * Supplies CommentContract.View2 by fetching CourseDetailsActivity from its provider and passing
 * it through CourseDetailsModule.provideCommentView. Each get call reads the provider again, and a
 * null result makes checkNotNull throw with the given message; create only wraps the constructor.
 */
package com.syverex.la.coursedetails.di;

import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.coursedetails.comment.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentPresenterFactory implements Factory<CommentContract.View2> {
  private final CourseDetailsModule module;

  private final Provider<CourseDetailsActivity> activityProvider;

  public CommentPresenterFactory(CourseDetailsModule module,
      Provider<CourseDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CommentContract.View2 get() {
    return Preconditions.checkNotNull(module.provideCommentView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentContract.View2> create(CourseDetailsModule module,
      Provider<CourseDetailsActivity> activityProvider) {
    return new CommentPresenterFactory(module, activityProvider);
  }
}
