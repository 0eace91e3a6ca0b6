/*
 * Supplies LearningTestContract.Presenter by getting a LearningTestPresenter from its provider and
 * passing it through PlayActivityModule.providePlayActivityPresenter. PlayActivityModule is
 * installed in both the homework and the landscape activity subcomponents. Each get asks the
 * provider again and keeps nothing.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.postclassquiz.LearningTestPresenter;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeworkPlayCoreFactory implements Factory<LearningTestContract.Presenter> {
  private final AllAboutPlayModule.PlayActivityModule module;

  private final Provider<LearningTestPresenter> provider;

  public HomeworkPlayCoreFactory(AllAboutPlayModule.PlayActivityModule module,
      Provider<LearningTestPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LearningTestContract.Presenter get() {
    return provide();
  }

  public LearningTestContract.Presenter provide() {
    // A null from the module call is rejected with a NullPointerException rather than injected.
    return Preconditions.checkNotNull(module.providePlayActivityPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearningTestContract.Presenter> create(AllAboutPlayModule.PlayActivityModule module,
      Provider<LearningTestPresenter> provider) {
    return new HomeworkPlayCoreFactory(module, provider);
  }
}
