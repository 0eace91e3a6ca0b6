/*
 * Supplies SelectBookContract.View2 by passing the fragment from its provider through
 * SelectBookVersionModule.provideView, which returns the fragment itself. A null result throws a
 * NullPointerException with the message below. The factory holds no instance, so each get() asks
 * the fragment provider again and returns whatever it gives.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.SelectBookContract;
import com.syverex.la.study.modules.growmap.SelectBookVersionFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectBookVersionViewFactory
    implements Factory<SelectBookContract.View2> {
  private final SelectBookVersionModule module;

  private final Provider<SelectBookVersionFragment> fragmentProvider;

  public SelectBookVersionViewFactory(
      SelectBookVersionModule module, Provider<SelectBookVersionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectBookContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectBookContract.View2> create(
      SelectBookVersionModule module, Provider<SelectBookVersionFragment> fragmentProvider) {
    return new SelectBookVersionViewFactory(module, fragmentProvider);
  }
}
