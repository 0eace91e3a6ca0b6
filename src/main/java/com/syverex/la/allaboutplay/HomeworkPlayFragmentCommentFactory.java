/*
 * Supplies CommentContract.View2 by passing the HomeworkPlayFragment from its provider to
 * HomeworkTrainerFragmentModule.provideComment. That module is installed by the homework play
 * fragment subcomponent. Each get re-queries the provider and repeats the module call, with
 * nothing cached in this class.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.coursedetails.comment.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeworkPlayFragmentCommentFactory implements Factory<CommentContract.View2> {
  private final AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module;

  private final Provider<HomeworkPlayFragment> provider;

  public HomeworkPlayFragmentCommentFactory(AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module,
      Provider<HomeworkPlayFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommentContract.View2 get() {
    return provide();
  }

  public CommentContract.View2 provide() {
    // checkNotNull turns a null comment view into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideComment(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentContract.View2> create(AllAboutPlayModule.HomeworkPlayModule.HomeworkTrainerModule.HomeworkTrainerFragmentModule module,
      Provider<HomeworkPlayFragment> provider) {
    return new HomeworkPlayFragmentCommentFactory(module, provider);
  }
}
