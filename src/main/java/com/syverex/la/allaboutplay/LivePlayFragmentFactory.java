/*
 * Supplies LivePlayContract.LivePlayView by passing the LivePlayFragment from its provider to
 * LivePlayFragmentModule.fragmentProvideLivePlayView. The fragment is requested anew for every
 * get, and no instance is kept in this class.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.liveplay.LivePlayContract;
import com.syverex.la.allaboutplay.liveplay.LivePlayFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivePlayFragmentFactory implements Factory<LivePlayContract.LivePlayView> {
  private final AllAboutPlayModule.LivePlayModule.LivePlayFragmentModule module;

  private final Provider<LivePlayFragment> provider;

  public LivePlayFragmentFactory(AllAboutPlayModule.LivePlayModule.LivePlayFragmentModule module,
      Provider<LivePlayFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LivePlayContract.LivePlayView get() {
    return provide();
  }

  public LivePlayContract.LivePlayView provide() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.fragmentProvideLivePlayView(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LivePlayContract.LivePlayView> create(AllAboutPlayModule.LivePlayModule.LivePlayFragmentModule module,
      Provider<LivePlayFragment> provider) {
    return new LivePlayFragmentFactory(module, provider);
  }
}
