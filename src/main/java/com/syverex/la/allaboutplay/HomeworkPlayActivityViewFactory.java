/*
 * Supplies HomeworkContract.View2 by handing the HomeworkPlayActivity from its provider to
 * HomeworkPlayFragmentModule.provideHomeworkView. The activity is requested anew on every get, and
 * no instance is kept between calls.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayActivity;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeworkPlayActivityViewFactory implements Factory<HomeworkContract.View2> {
  private final AllAboutPlayModule.HomeworkPlayModule.HomeworkPlayFragmentModule module;

  private final Provider<HomeworkPlayActivity> provider;

  public HomeworkPlayActivityViewFactory(AllAboutPlayModule.HomeworkPlayModule.HomeworkPlayFragmentModule module,
      Provider<HomeworkPlayActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HomeworkContract.View2 get() {
    return provide();
  }

  public HomeworkContract.View2 provide() {
    // A null result from provideHomeworkView fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideHomeworkView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it does not check its arguments.
   */
  public static Factory<HomeworkContract.View2> create(AllAboutPlayModule.HomeworkPlayModule.HomeworkPlayFragmentModule module,
      Provider<HomeworkPlayActivity> provider) {
    return new HomeworkPlayActivityViewFactory(module, provider);
  }
}
