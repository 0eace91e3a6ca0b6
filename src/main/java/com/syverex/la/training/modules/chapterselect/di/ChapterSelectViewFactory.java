/*
 * Binds ChapterSelectContract.View2 to the ChapterSelectActivity itself. get resolves the activity
 * from its provider and hands it to the module's provideView, which returns the same object. A
 * presenter that depends on View2 therefore receives the activity instance this subcomponent was
 * built for.
 */
package com.syverex.la.training.modules.chapterselect.di;

import com.syverex.la.training.modules.chapterselect.ChapterSelectActivity;
import com.syverex.la.training.modules.chapterselect.ChapterSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChapterSelectViewFactory implements Factory<ChapterSelectContract.View2> {
  private final ChapterSelectModule.ChapterSelectProvidesModule module;
  private final Provider<ChapterSelectActivity> activityProvider;

  public ChapterSelectViewFactory(ChapterSelectModule.ChapterSelectProvidesModule module, Provider<ChapterSelectActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChapterSelectContract.View2 get() {
    return provideView();
  }

  public ChapterSelectContract.View2 provideView() {
      // provideView is not @Nullable, so a null activity fails here with a NullPointerException
      // instead of reaching the presenter.
      return Preconditions.checkNotNull(
          module.provideView(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterSelectContract.View2> create(ChapterSelectModule.ChapterSelectProvidesModule module, Provider<ChapterSelectActivity> activityProvider) {
    return new ChapterSelectViewFactory(module, activityProvider);
  }
}
