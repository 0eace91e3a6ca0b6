/*
 * Supplies MediaPlayContract.MediaPlayView by passing the LandscapePlayFragment from its provider
 * to LandscapePlayFragmentModule.provideMediaPlayView. The module belongs to the landscape
 * fragment subcomponent, which also installs LandscapeMediaModule. Each get requests the fragment
 * again and runs the module method again, keeping no instance between calls.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandscapePlayFragmentMediaFactory implements Factory<MediaPlayContract.MediaPlayView> {
  private final AllAboutPlayModule.LandscapePlayModule.LandscapePlayGroupModule.LandscapePlayFragmentModule module;

  private final Provider<LandscapePlayFragment> provider;

  public LandscapePlayFragmentMediaFactory(AllAboutPlayModule.LandscapePlayModule.LandscapePlayGroupModule.LandscapePlayFragmentModule module,
      Provider<LandscapePlayFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MediaPlayContract.MediaPlayView get() {
    return provide();
  }

  public MediaPlayContract.MediaPlayView provide() {
    // A null media view from the module results in a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMediaPlayView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayContract.MediaPlayView> create(AllAboutPlayModule.LandscapePlayModule.LandscapePlayGroupModule.LandscapePlayFragmentModule module,
      Provider<LandscapePlayFragment> provider) {
    return new LandscapePlayFragmentMediaFactory(module, provider);
  }
}
