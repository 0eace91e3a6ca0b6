package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity;
import com.syverex.la.allaboutplay.playactivity.PlayActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides PlayActivityView for the homework activity. The landscape factory binds the same type,
 * and each activity subcomponent installs only one of the two modules.
 */
public final class HomeworkPlayActivityCoreFactory implements Factory<PlayActivityContract.PlayActivityView> {
  private final AllAboutPlayModule.HomeworkPlayModules.HomeworkActivityModule module;

  private final Provider<HomeworkPlayActivity> provider;

  public HomeworkPlayActivityCoreFactory(AllAboutPlayModule.HomeworkPlayModules.HomeworkActivityModule module,
      Provider<HomeworkPlayActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PlayActivityContract.PlayActivityView get() {
    return provide();
  }

  public PlayActivityContract.PlayActivityView provide() {
    // Throws NullPointerException if providePlayActivityView returns null.
    return Preconditions.checkNotNull(module.providePlayActivityView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayActivityContract.PlayActivityView> create(AllAboutPlayModule.HomeworkPlayModules.HomeworkActivityModule module,
      Provider<HomeworkPlayActivity> provider) {
    return new HomeworkPlayActivityCoreFactory(module, provider);
  }
}
