package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.coursedetails.comment.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the comment view for the homework play fragment. The fragment from the provider is
 * passed to provideComment on each get(), and this factory keeps no instance.
 */
public final class HomeworkPlayFragmentCommentFactory implements Factory<CommentContract.CommentView> {
  private final AllAboutPlayModule.HomeworkPlayModules.HomeworkFragmentModules.HomeworkTrainerFragmentModule module;

  private final Provider<HomeworkPlayFragment> provider;

  public HomeworkPlayFragmentCommentFactory(AllAboutPlayModule.HomeworkPlayModules.HomeworkFragmentModules.HomeworkTrainerFragmentModule module,
      Provider<HomeworkPlayFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CommentContract.CommentView get() {
    return provide();
  }

  public CommentContract.CommentView provide() {
    // A null comment view throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideComment(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentContract.CommentView> create(AllAboutPlayModule.HomeworkPlayModules.HomeworkFragmentModules.HomeworkTrainerFragmentModule module,
      Provider<HomeworkPlayFragment> provider) {
    return new HomeworkPlayFragmentCommentFactory(module, provider);
  }
}
