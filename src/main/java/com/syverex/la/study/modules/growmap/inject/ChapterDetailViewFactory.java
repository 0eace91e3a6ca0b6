/*
 * Supplies the chapter detail callback by passing the activity from its provider to
 * ChapterDetailModule.provideChapterDetailView. A null result from the module fails at once with a
 * NullPointerException carrying the message below. This class keeps no instance, so every get()
 * calls the module again.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.ChapterDetailActivity;
import com.syverex.la.study.modules.growmap.ChapterDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChapterDetailViewFactory
    implements Factory<ChapterDetailView.ChapterDetailCallback> {
  private final ChapterDetailModule module;

  private final Provider<ChapterDetailActivity> activityProvider;

  public ChapterDetailViewFactory(
      ChapterDetailModule module, Provider<ChapterDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ChapterDetailView.ChapterDetailCallback get() {
    return Preconditions.checkNotNull(
        module.provideChapterDetailView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; nothing is resolved until get().
   */
  public static Factory<ChapterDetailView.ChapterDetailCallback> create(
      ChapterDetailModule module, Provider<ChapterDetailActivity> activityProvider) {
    return new ChapterDetailViewFactory(module, activityProvider);
  }
}
