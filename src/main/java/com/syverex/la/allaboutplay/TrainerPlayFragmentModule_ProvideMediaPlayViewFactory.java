/*
 * Exposes TrainerPlayFragment as MediaPlayContract.MediaPlayView. Each get() reads the fragment
 * from its provider, passes it through provideMediaPlayView on the stored
 * TrainerPlayFragmentModule, and null-checks the result. The same fragment also backs the comment
 * view and ChestsView bindings built by the sibling factories.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.TrainerModule.TrainerPlayFragmentModule;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainerPlayFragmentModule_ProvideMediaPlayViewFactory implements Factory<MediaPlayContract.MediaPlayView> {
  private final TrainerPlayFragmentModule module;
  private final Provider<TrainerPlayFragment> fragmentProvider;

  public TrainerPlayFragmentModule_ProvideMediaPlayViewFactory(TrainerPlayFragmentModule module,
      Provider<TrainerPlayFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MediaPlayContract.MediaPlayView get() {
    return Preconditions.checkNotNull(module.provideMediaPlayView(fragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayContract.MediaPlayView> create(TrainerPlayFragmentModule module,
      Provider<TrainerPlayFragment> fragmentProvider) {
    return new TrainerPlayFragmentModule_ProvideMediaPlayViewFactory(module, fragmentProvider);
  }
}
