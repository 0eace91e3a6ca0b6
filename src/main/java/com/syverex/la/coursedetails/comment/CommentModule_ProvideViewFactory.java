/*
 * Supplies CommentView instances for dependency injection. Each get() pulls a CommentsFragment
 * from its provider, passes it to the module's provideView, and rejects a null result. No instance
 * is kept, so each call goes back to the module.
 */
package com.syverex.la.coursedetails.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentModule_ProvideViewFactory implements Factory<CommentContract2.CommentView> {
  private final CommentComponent.ChallengesRecordPresenterContract module;
  private final Provider<CommentsFragment> mFragmentProvider;

  public CommentModule_ProvideViewFactory(
      CommentComponent.ChallengesRecordPresenterContract module, Provider<CommentsFragment> mFragmentProvider) {
    this.module = module;
    this.mFragmentProvider = mFragmentProvider;
  }

  @Override
  public CommentContract2.CommentView get() {
    return provideView();
  }

  public CommentContract2.CommentView provideView() {
    // A null view from the module raises a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideView(mFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentContract2.CommentView> create(
      CommentComponent.ChallengesRecordPresenterContract module, Provider<CommentsFragment> mFragmentProvider) {
    return new CommentModule_ProvideViewFactory(module, mFragmentProvider);
  }
}
