/*
 * Each get obtains a CommentPresenter from providerProvider and returns it through
 * CourseDetailsModule.provideCommentPresenter, so whether the same presenter comes back each time
 * depends on the provider passed in. A null result makes checkNotNull throw with the given
 * message. create only wraps the constructor.
 */
package com.syverex.la.coursedetails.di;

import com.syverex.la.coursedetails.comment.CommentContract;
import com.syverex.la.coursedetails.comment.CommentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite the name, this supplies CommentContract.Presenter, passing the provider's
 * CommentPresenter through provideCommentPresenter.
 */
public final class CommentViewFactory implements Factory<CommentContract.Presenter> {
  private final CourseDetailsModule module;

  private final Provider<CommentPresenter> providerProvider;

  public CommentViewFactory(CourseDetailsModule module,
      Provider<CommentPresenter> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommentContract.Presenter get() {
    return Preconditions.checkNotNull(module.provideCommentPresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentContract.Presenter> create(CourseDetailsModule module,
      Provider<CommentPresenter> providerProvider) {
    return new CommentViewFactory(module, providerProvider);
  }
}
