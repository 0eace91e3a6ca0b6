/*
 * Binds ChapterSelectContract.Presenter by taking a ChapterSelectPresenter from its provider and
 * passing it through the module's providePresenter, which returns it unchanged. The factory keeps
 * the module instance because providePresenter is an instance method, unlike the static Bundle and
 * String providers.
 */
package com.syverex.la.training.modules.chapterselect.di;

import com.syverex.la.training.modules.chapterselect.ChapterSelectContract;
import com.syverex.la.training.modules.chapterselect.ChapterSelectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChapterSelectPresenterFactory implements Factory<ChapterSelectContract.Presenter> {
  private final ChapterSelectModule.ChapterSelectProvidesModule module;
  private final Provider<ChapterSelectPresenter> presenterProvider;

  public ChapterSelectPresenterFactory(ChapterSelectModule.ChapterSelectProvidesModule module, Provider<ChapterSelectPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChapterSelectContract.Presenter get() {
    return providePresenter();
  }

  public ChapterSelectContract.Presenter providePresenter() {
      // This binding is not marked @Nullable, so a null presenter from the provider would surface
      // here as a NullPointerException carrying the message below.
      return Preconditions.checkNotNull(
          module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChapterSelectContract.Presenter> create(ChapterSelectModule.ChapterSelectProvidesModule module, Provider<ChapterSelectPresenter> presenterProvider) {
    return new ChapterSelectPresenterFactory(module, presenterProvider);
  }
}
