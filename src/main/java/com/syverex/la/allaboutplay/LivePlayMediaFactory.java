/*
 * Supplies MediaPlayContract.MediaPlayPresenter by getting a LivePlayPresenter from its provider
 * and passing it to LivePlayFragmentModule.providePresenter. In the live fragment graph, the media
 * presenter interface is therefore backed by that module's result. Each get repeats both calls and
 * caches nothing.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.liveplay.LivePlayPresenter;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivePlayMediaFactory implements Factory<MediaPlayContract.MediaPlayPresenter> {
  private final AllAboutPlayModule.LivePlayModule.LivePlayFragmentModule module;

  private final Provider<LivePlayPresenter> provider;

  public LivePlayMediaFactory(AllAboutPlayModule.LivePlayModule.LivePlayFragmentModule module,
      Provider<LivePlayPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MediaPlayContract.MediaPlayPresenter get() {
    return provide();
  }

  public MediaPlayContract.MediaPlayPresenter provide() {
    // A null presenter from providePresenter is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.providePresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayContract.MediaPlayPresenter> create(AllAboutPlayModule.LivePlayModule.LivePlayFragmentModule module,
      Provider<LivePlayPresenter> provider) {
    return new LivePlayMediaFactory(module, provider);
  }
}
