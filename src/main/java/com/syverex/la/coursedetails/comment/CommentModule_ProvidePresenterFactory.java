/*
 * Supplies CommentPresenter instances for dependency injection. Each get() pulls a
 * CommentRepository from its provider, hands it to the module's providePresenter, and rejects a
 * null result. Nothing is cached here, so every get() asks the module again.
 */
package com.syverex.la.coursedetails.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommentModule_ProvidePresenterFactory implements Factory<CommentContract2.CommentPresenter> {
  private final CommentComponent.ChallengesRecordPresenterContract module;
  private final Provider<CommentRepository> mRepositoryProvider;

  public CommentModule_ProvidePresenterFactory(
      CommentComponent.ChallengesRecordPresenterContract module, Provider<CommentRepository> mRepositoryProvider) {
    this.module = module;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public CommentContract2.CommentPresenter get() {
    return providePresenter();
  }

  public CommentContract2.CommentPresenter providePresenter() {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(
        module.providePresenter(mRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same module and repository provider.
   */
  public static Factory<CommentContract2.CommentPresenter> create(
      CommentComponent.ChallengesRecordPresenterContract module, Provider<CommentRepository> mRepositoryProvider) {
    return new CommentModule_ProvidePresenterFactory(module, mRepositoryProvider);
  }
}
