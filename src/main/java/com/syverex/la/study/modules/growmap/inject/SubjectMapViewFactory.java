/*
 * Supplies GrowMapContract.View2 by running the fragment from its provider through
 * SubjectMapModule.provideView, which returns the fragment itself. A null result throws a
 * NullPointerException with the message below. Nothing is cached here, so each get() resolves the
 * fragment provider again.
 */
package com.syverex.la.study.modules.growmap.inject;

import com.syverex.la.study.modules.growmap.GrowMapContract;
import com.syverex.la.study.modules.growmap.SubjectMapFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubjectMapViewFactory
    implements Factory<GrowMapContract.View2> {
  private final SubjectMapModule module;

  private final Provider<SubjectMapFragment> fragmentProvider;

  public SubjectMapViewFactory(
      SubjectMapModule module, Provider<SubjectMapFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GrowMapContract.View2 get() {
    return Preconditions.checkNotNull(
        module.provideView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; neither is called until get().
   */
  public static Factory<GrowMapContract.View2> create(
      SubjectMapModule module, Provider<SubjectMapFragment> fragmentProvider) {
    return new SubjectMapViewFactory(module, fragmentProvider);
  }
}
