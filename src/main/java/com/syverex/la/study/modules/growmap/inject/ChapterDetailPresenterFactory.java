package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.ChapterDetailPresenter;
import com.syverex.la.study.modules.growmap.ChapterDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ChapterDetailPresenter as ChapterDetailView.MessageView through the module's pass-through
 * method. A null result throws a NullPointerException rather than being injected. Scoping is
 * applied by the component, not here.
 */
public final class ChapterDetailPresenterFactory
    implements Factory<ChapterDetailView.MessageView> {
  private final ChapterDetailModule module;

  private final Provider<ChapterDetailPresenter> chapterPresenterProvider;

  public ChapterDetailPresenterFactory(
      ChapterDetailModule module, Provider<ChapterDetailPresenter> chapterPresenterProvider) {
    this.module = module;
    this.chapterPresenterProvider = chapterPresenterProvider;
  }

  @Override
  public ChapterDetailView.MessageView get() {
    return Preconditions.checkNotNull(
        module.provideChapterDetailPresenter(chapterPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterDetailView.MessageView> create(
      ChapterDetailModule module, Provider<ChapterDetailPresenter> chapterPresenterProvider) {
    return new ChapterDetailPresenterFactory(module, chapterPresenterProvider);
  }
}
