/*
 * Supplies LearningTestContract.View2 by passing the LandscapePlayActivity from its provider to
 * LandscapeActivityModule.providePlayActivityView. It is the landscape counterpart of the homework
 * activity view factory and yields the same view type from a different activity. Each get fetches
 * the activity again.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayActivity;
import com.syverex.la.allaboutplay.postclassquiz.LearningTestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandscapePlayActivityCoreFactory implements Factory<LearningTestContract.View2> {
  private final AllAboutPlayModule.LandscapePlayModule.LandscapeActivityModule module;

  private final Provider<LandscapePlayActivity> provider;

  public LandscapePlayActivityCoreFactory(AllAboutPlayModule.LandscapePlayModule.LandscapeActivityModule module,
      Provider<LandscapePlayActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LearningTestContract.View2 get() {
    return provide();
  }

  public LearningTestContract.View2 provide() {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // injecting null.
    return Preconditions.checkNotNull(module.providePlayActivityView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearningTestContract.View2> create(AllAboutPlayModule.LandscapePlayModule.LandscapeActivityModule module,
      Provider<LandscapePlayActivity> provider) {
    return new LandscapePlayActivityCoreFactory(module, provider);
  }
}
