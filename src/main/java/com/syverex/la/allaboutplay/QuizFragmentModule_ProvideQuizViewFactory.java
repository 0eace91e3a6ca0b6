/*
 * Returns the QuizViewFragment as TrainerContract.ResultView. get() takes the fragment from its
 * provider, passes it through the held QuizFragmentModule instance, whose method returns it
 * unchanged, and then applies the non-null check. A module instance is required because
 * provideQuizView is not static, and the fragment is looked up again on each get().
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.QuizModule.QuizFragmentModule;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizFragmentModule_ProvideQuizViewFactory implements Factory<TrainerContract.ResultView> {
  private final QuizFragmentModule module;
  private final Provider<QuizViewFragment> fragmentProvider;

  public QuizFragmentModule_ProvideQuizViewFactory(QuizFragmentModule module,
      Provider<QuizViewFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TrainerContract.ResultView get() {
    return Preconditions.checkNotNull(module.provideQuizView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrainerContract.ResultView> create(QuizFragmentModule module,
      Provider<QuizViewFragment> fragmentProvider) {
    return new QuizFragmentModule_ProvideQuizViewFactory(module, fragmentProvider);
  }
}
