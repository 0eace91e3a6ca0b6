/*
 * Builds a LearningTestContract.View2 for Dagger by taking the HomeworkPlayActivity from the
 * injected provider and passing it to the module's providePlayActivityView method. Each get call
 * asks the provider again and repeats the module call, so no result is kept in this class.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeworkPlayActivityCoreFactory implements Factory<LearningTestContract.View2> {
  private final AllAboutPlayModule.HomeworkPlayModule.HomeworkActivityModule module;

  private final Provider<HomeworkPlayActivity> provider;

  public HomeworkPlayActivityCoreFactory(AllAboutPlayModule.HomeworkPlayModule.HomeworkActivityModule module,
      Provider<HomeworkPlayActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LearningTestContract.View2 get() {
    return provide();
  }

  public LearningTestContract.View2 provide() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(module.providePlayActivityView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearningTestContract.View2> create(AllAboutPlayModule.HomeworkPlayModule.HomeworkActivityModule module,
      Provider<HomeworkPlayActivity> provider) {
    return new HomeworkPlayActivityCoreFactory(module, provider);
  }
}
