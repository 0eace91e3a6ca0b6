/*
 * Exposes TrainerPlayFragment as CommentContract.View2. get() fetches the fragment from its
 * provider and routes it through provideComment on the stored TrainerPlayFragmentModule instance.
 * Since that method returns its argument, the result is the fragment itself, null-checked. The
 * module object is needed because the provide method is an instance method.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.TrainerModule.TrainerPlayFragmentModule;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.coursedetails.comment.CommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainerPlayFragmentModule_ProvideCommentFactory implements Factory<CommentContract.View2> {
  private final TrainerPlayFragmentModule module;
  private final Provider<TrainerPlayFragment> fragmentProvider;

  public TrainerPlayFragmentModule_ProvideCommentFactory(TrainerPlayFragmentModule module,
      Provider<TrainerPlayFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommentContract.View2 get() {
    return Preconditions.checkNotNull(module.provideComment(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentContract.View2> create(TrainerPlayFragmentModule module,
      Provider<TrainerPlayFragment> fragmentProvider) {
    return new TrainerPlayFragmentModule_ProvideCommentFactory(module, fragmentProvider);
  }
}
